/*
 * Lists ClientSampleTaskData from the task source library in item_home_mu_gu_task_list rows,
 * starting from an empty mutable list. Creating a holder attaches a data binding to its view once.
 * Afterwards each convert looks that binding up, assigns the item and executes it straight away.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemHomeMuGuTaskListBinding
import com.belraro.jianzhi_1.sk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData

class HomeMgTaskAdapter() :
        BaseQuickAdapter<ClientSampleTaskData, BaseViewHolder>(R.layout.item_home_mu_gu_task_list, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding is created here, once per holder. Later lookups in convert then find this
        // same binding each time the view is reused, instead of building a new one.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: ClientSampleTaskData) {
        val binding = BaseDataBindingHolder<ItemHomeMuGuTaskListBinding>(helper.itemView).dataBinding
        // When the lookup yields null, the item is not set and the row keeps whatever it showed
        // before.
        binding?.apply {
            this.item = item
        }
        binding?.executePendingBindings()
        addChildClickViewIds()
    }
}
