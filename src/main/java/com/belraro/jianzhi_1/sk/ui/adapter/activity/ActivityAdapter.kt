/*
 * Binds ActivityListInfo items into item_activity rows through data binding: a binding is attached
 * to each row view when its holder is created, and convert sets the item on it.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemActivityBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.ActivityListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ActivityAdapter :
    BaseQuickAdapter<ActivityListInfo, BaseViewHolder>(R.layout.item_activity, arrayListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
    override fun convert(helper: BaseViewHolder, item: ActivityListInfo) {
        val dataBinding = BaseDataBindingHolder<ItemActivityBinding>(helper.itemView).dataBinding
        dataBinding?.item = item
        // Applies the item now instead of on the next frame, so a recycled row does not briefly
        // show the previous item.
        dataBinding?.executePendingBindings()
    }
}
