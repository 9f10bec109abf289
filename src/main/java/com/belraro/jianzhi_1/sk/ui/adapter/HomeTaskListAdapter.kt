/*
 * Binds YwEntity items into item_home_task_list rows, starting with an empty mutable list. Each
 * holder gets its data binding attached once when it is created. After that, every convert fetches
 * the binding, assigns the entity to its item variable and forces the layout expressions to run
 * before the row is laid out.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemHomeTaskListBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.YwEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeTaskListAdapter : BaseQuickAdapter<YwEntity, BaseViewHolder>(R.layout.item_home_task_list, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching here once per holder lets the lookup in convert reuse the same binding object
        // on every rebind.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: YwEntity) {
        val binding = BaseDataBindingHolder<ItemHomeTaskListBinding>(helper.itemView).dataBinding
        binding?.apply {
            this.item = item
        }
        // If the lookup returned null, both this call and the assignment above are skipped.
        binding?.executePendingBindings()
        addChildClickViewIds()
    }
}
