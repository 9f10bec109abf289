package com.belraro.jianzhi_1.sk.data.bean.mine.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A question or sub-heading; its ThirdNode holds the text shown when it is expanded.
 */
class SecondNode(childNode: List<BaseNode?>?, val title: String) : BaseExpandNode() {
    /**
     * Null entries are dropped before the adapter sees them, and a null list stays null.
     */
    override val childNode: MutableList<BaseNode>? = childNode?.filterNotNull()?.toMutableList()

    init {
        isExpanded = false
    }
}
