/*
 * List adapter for rebate orders that fills each row through data binding. The view is bound once
 * per holder, and convert then hands the RebateOrder to that binding.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.mine

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemRebateOrderBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.RebateOrder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rebate order rows: goods picture and name, commission and order time.
 */
class RebateOrderAdapter : BaseQuickAdapter<RebateOrder, BaseViewHolder>(R.layout.item_rebate_order, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Makes the binding when the holder is created, so convert finds it.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: RebateOrder) {
        val binding = BaseDataBindingHolder<ItemRebateOrderBinding>(holder.itemView).dataBinding
        binding?.item = item
        // Runs the binding now, so a reused row shows the new order right away.
        binding?.executePendingBindings()
    }
}
