/*
 * Shows WithdrawalDataList entries in item_withdrawal rows, starting from an empty mutable list.
 * Each holder gets its data binding attached once, when it is created. Convert then retrieves that
 * binding on every bind, assigns the withdrawal entry and executes the pending bindings at once,
 * so the row's fields match its position before drawing.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemWithdrawalBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.WithdrawalDataList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WithdrawalDetailsAdapter : BaseQuickAdapter<WithdrawalDataList, BaseViewHolder>(R.layout.item_withdrawal, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding here, once per created holder, gives convert an existing binding to reuse rather
        // than building one on each bind.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: WithdrawalDataList) {
        val binding = BaseDataBindingHolder<ItemWithdrawalBinding>(holder.itemView).dataBinding
        binding?.apply {
            this.item = item
        }
        // If the lookup returned null, this and the assignment are both skipped and the row keeps
        // its earlier content.
        binding?.executePendingBindings()
    }
}
