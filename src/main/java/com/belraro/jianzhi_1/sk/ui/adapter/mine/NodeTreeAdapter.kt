/*
 * Node adapter that picks the row type from the node's class (FirstNode 1, SecondNode 2, anything
 * else 3). One provider class serves all three levels and differs only in layout and which text it
 * shows. A tap on a first or second level row toggles its children through the adapter.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.mine

import android.view.View
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.mine.node.FirstNode
import com.belraro.jianzhi_1.sk.data.bean.mine.node.SecondNode
import com.belraro.jianzhi_1.sk.data.bean.mine.node.ThirdNode
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Three-level text tree (section, heading, text): a tap on a section or a heading opens or closes
 * it. Used for the publishing instructions.
 */
open class NodeTreeAdapter : BaseNodeAdapter() {

    init {
        // Each lambda casts the node, so these type numbers must match getItemType, or the cast
        // fails at bind time.
        addNodeProvider(TitleProvider(1, R.layout.item_node_first) { (it as FirstNode).title })
        addNodeProvider(TitleProvider(2, R.layout.item_node_second) { (it as SecondNode).title })
        addNodeProvider(TitleProvider(3, R.layout.item_node_third) { (it as ThirdNode).content })
    }

    /**
     * Any node that is neither FirstNode nor SecondNode becomes type 3, and the third provider
     * casts it to ThirdNode.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = when (data[position]) {
        is FirstNode -> 1
        is SecondNode -> 2
        else -> 3
    }

    private class TitleProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val text: (BaseNode) -> String
    ) : BaseNodeProvider() {

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            helper.setText(R.id.tvNode, text(item))
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            // A ThirdNode has no children, so tapping it does nothing.
            if (data !is ThirdNode) getAdapter()?.expandOrCollapse(position)
        }
    }
}
