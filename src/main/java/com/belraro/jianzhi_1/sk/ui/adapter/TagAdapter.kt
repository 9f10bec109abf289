/*
 * Renders Broadcast entries as item_message_tag rows, starting from an empty mutable list. Each
 * holder gets a data binding once, when its view is created. Each convert afterwards looks that
 * binding up, sets the Broadcast as its item and executes it synchronously, so recycled tags do
 * not flash old content.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemMessageTagBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.Broadcast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TagAdapter : BaseQuickAdapter<Broadcast, BaseViewHolder>(R.layout.item_message_tag, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here means the lookup in convert finds it instead of returning a
        // fresh or null binding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: Broadcast) {
        val binding = BaseDataBindingHolder<ItemMessageTagBinding>(holder.itemView).dataBinding
        binding?.apply {
            this.item = item
        }
        // When no binding was found, the safe calls skip both the assignment and this execution.
        binding?.executePendingBindings()
    }
}
