package com.belraro.jianzhi_1.sk.data.bean.mine.node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Leaf of the tree: the answer or instruction text.
 */
class ThirdNode(val content: String) : BaseNode() {
    /**
     * A leaf has no children, so it can never expand.
     */
    override val childNode: MutableList<BaseNode>? = null
}
