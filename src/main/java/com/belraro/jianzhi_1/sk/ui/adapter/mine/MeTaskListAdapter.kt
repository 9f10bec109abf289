/*
 * List adapter that fills each row through data binding. The row view is bound once when its
 * holder is created, and each convert sets the row's MineTaskListData as the binding's item.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.mine

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemMeTaskListBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.mine.MineTaskListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of the user's published tasks: title, time and money.
 */
class MeTaskListAdapter : BaseQuickAdapter<MineTaskListData, BaseViewHolder>(R.layout.item_me_task_list, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds the row view when the holder is made, so convert can read the binding back.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: MineTaskListData) {
        val binding = BaseDataBindingHolder<ItemMeTaskListBinding>(holder.itemView).dataBinding
        binding?.item = item
        // Applies the item at once, so a recycled row does not briefly show its old item.
        binding?.executePendingBindings()
    }
}
