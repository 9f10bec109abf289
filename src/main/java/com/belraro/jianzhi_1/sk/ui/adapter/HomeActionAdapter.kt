/*
 * Binds each HomeActionBean to an item_home_action row: whenever a position is bound, convert sets
 * that row's icon from drawableId and its label from name. The adapter keeps no state beyond its
 * list.
 */
package com.belraro.jianzhi_1.sk.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.HomeActionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanjie.library.ext.view.load

class HomeActionAdapter : BaseQuickAdapter<HomeActionBean, BaseViewHolder>(R.layout.item_home_action) {
    override fun convert(holder: BaseViewHolder, item: HomeActionBean) {
        holder.itemView.apply {
            // The views are looked up again on every bind, so a recycled row always gets the icon
            // and text of its new item.
            this.findViewById<ImageView>(com.belraro.jianzhi_1.R.id.iVIcon).load(item.drawableId)
            this.findViewById<TextView>(com.belraro.jianzhi_1.R.id.tvName).text = item.name
        }

    }

}
