/*
 * Works the same way as the plain goods list, but inflates item_goods_day for GoodsInfo rows and
 * also supports paging in more items through LoadMoreModule. Every convert pushes the item into
 * the generated binding and runs it immediately.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import com.belraro.jianzhi_1.databinding.ItemGoodsDayBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.GoodsInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeGoodsListDayAdapter :
        BaseQuickAdapter<GoodsInfo, BaseViewHolder>(R.layout.item_goods_day), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsInfo) {
        // The binding comes back null if item_goods_day is not a data-binding layout, so nothing
        // is set in that case.
        val bind = BaseDataBindingHolder<ItemGoodsDayBinding>(holder.itemView).dataBinding
        bind?.apply {
            setData(item)
        }
        // Running the bindings synchronously avoids stale text or images appearing briefly while
        // rows are recycled during a fast scroll.
        bind?.executePendingBindings()
    }
}
