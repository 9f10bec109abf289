/*
 * Presents InCome records in item_income_details rows, starting from an empty mutable list. Each
 * view holder has a data binding attached to its item view once, when it is created. Every bind
 * then fetches that binding, assigns the record and evaluates the binding at once, so recycled
 * rows never lag behind their data.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemIncomeDetailsBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.InCome
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InComeDetailsAdapter : BaseQuickAdapter<InCome, BaseViewHolder>(R.layout.item_income_details, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // This single bind per holder is what convert later retrieves, so both must refer to the
        // same view.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: InCome) {
        val binding = BaseDataBindingHolder<ItemIncomeDetailsBinding>(helper.itemView).dataBinding
        binding?.apply {
            this.item = item
        }
        // A null binding skips this along with the assignment, leaving the row unchanged.
        binding?.executePendingBindings()
    }
}
