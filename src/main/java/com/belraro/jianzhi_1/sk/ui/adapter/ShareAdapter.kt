/*
 * Fills item_share rows with TaskItem data, starting with an empty mutable list. Data binding is
 * attached to each holder's view when the holder is created. Convert then retrieves that binding,
 * sets the TaskItem on it and executes the pending changes right away, before the row is shown.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemShareBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.TaskItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShareAdapter  : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_share, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding once at holder creation lets every later convert reuse one binding per view.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: TaskItem) {
        val binding = BaseDataBindingHolder<ItemShareBinding>(helper.itemView).dataBinding
        binding?.apply {
            this.item = item
        }
        // Running the bindings now shows the new TaskItem immediately rather than on the next
        // frame.
        binding?.executePendingBindings()
    }
}
