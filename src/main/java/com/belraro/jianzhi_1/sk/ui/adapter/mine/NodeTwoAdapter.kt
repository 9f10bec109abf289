package com.belraro.jianzhi_1.sk.ui.adapter.mine

/**
 * The same three-level tree, for the questions and answers page.
 */
class NodeTwoAdapter : NodeTreeAdapter()
