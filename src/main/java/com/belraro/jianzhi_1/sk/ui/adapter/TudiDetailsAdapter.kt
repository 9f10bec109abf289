/*
 * Displays Tudilog entries in item_tudi rows, beginning from an empty mutable list. A data binding
 * is attached to each holder's view once, at creation. Every convert then fetches that binding,
 * puts the log entry into its item variable and runs the binding straight away, before the row is
 * drawn.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemTudiBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.Tudilog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TudiDetailsAdapter : BaseQuickAdapter<Tudilog, BaseViewHolder>(R.layout.item_tudi, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // This single bind per holder is reused by convert through every recycle of the view.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: Tudilog) {
        val binding = BaseDataBindingHolder<ItemTudiBinding>(holder.itemView).dataBinding
        binding?.apply {
            this.item = item
        }
        // Immediate execution keeps a reused row from briefly showing the previous Tudilog.
        binding?.executePendingBindings()
    }
}
