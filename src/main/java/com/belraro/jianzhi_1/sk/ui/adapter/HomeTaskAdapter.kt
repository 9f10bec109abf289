/*
 * Shows Task entries in item_home_task rows and begins with an empty mutable list. A binding is
 * attached to each new holder's view when the holder is created. Then convert, called on every
 * bind, retrieves that binding, sets the item variable and evaluates it without waiting for the
 * next frame.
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

class HomeTaskAdapter : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_home_task, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding once at creation means convert only has to fetch an existing binding for each
        // reuse of the view.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: Task) {
        val binding = BaseDataBindingHolder<ItemHomeTaskBinding>(helper.itemView).dataBinding
        binding?.apply {
            this.item = item
        }
        // Evaluating immediately keeps a reused row from briefly showing the previous Task.
        binding?.executePendingBindings()
        addChildClickViewIds()
    }
}
