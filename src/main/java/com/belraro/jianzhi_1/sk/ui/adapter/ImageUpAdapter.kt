/*
 * Uses the same item_home_task layout and Task type as HomeTaskAdapter, starting from an empty
 * mutable list. A binding is attached once when each holder is created. Convert then sets the Task
 * on that binding and executes it at once, so every recycled row reflects its current position.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemHomeTaskBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageUpAdapter : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_home_task, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Creating the binding here means convert reads back the existing binding instead of
        // creating one on each bind.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: Task) {
        val binding = BaseDataBindingHolder<ItemHomeTaskBinding>(helper.itemView).dataBinding
        binding?.apply {
            this.item = item
        }
        // Forcing evaluation now prevents a frame in which the row still shows its previous Task.
        binding?.executePendingBindings()
    }
}
