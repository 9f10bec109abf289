package com.belraro.jianzhi_1.sk.data.bean.mine.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Top level of the instructions and FAQ trees: a section title over its SecondNode entries.
 */
class FirstNode(override val childNode: MutableList<BaseNode>?, val title: String) : BaseExpandNode() {
    /**
     * Every section starts collapsed, so the tree first shows only the section titles.
     */
    init {
        isExpanded = false
    }
}
