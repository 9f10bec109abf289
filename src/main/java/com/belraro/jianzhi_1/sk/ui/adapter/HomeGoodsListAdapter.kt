/*
 * Renders GoodsInfo entries in item_goods rows through data binding. LoadMoreModule is mixed in so
 * the list can append further pages at its end. Each bind fetches the row's binding, sets the item
 * and flushes the binding at once.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import com.belraro.jianzhi_1.databinding.ItemGoodsBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.GoodsInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeGoodsListAdapter :
        BaseQuickAdapter<GoodsInfo, BaseViewHolder>(R.layout.item_goods), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsInfo) {
        // dataBinding is null when the row layout has no binding, and the safe calls then leave
        // the row untouched.
        val bind = BaseDataBindingHolder<ItemGoodsBinding>(holder.itemView).dataBinding

        bind?.apply {
            setData(item)
        }
        // Flushing now makes a recycled row show its new item before it is drawn, rather than a
        // frame later.
        bind?.executePendingBindings()
    }
}
