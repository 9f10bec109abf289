/*
 * Fills item_game rows from GameList items: the data binding receives the item and is applied at
 * once, then the tvInfo view is given the item's trialinfo parsed as HTML.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.game

import android.text.Html
import android.widget.TextView
import com.belraro.jianzhi_1.databinding.ItemGameBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.game.GameList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GameAdapter : BaseQuickAdapter<GameList, BaseViewHolder>(R.layout.item_game) {

    override fun convert(holder: BaseViewHolder, item: GameList) {
        val dataBinding = BaseDataBindingHolder<ItemGameBinding>(holder.itemView).dataBinding
        dataBinding?.item = item
        dataBinding?.executePendingBindings()
        // Set after executePendingBindings, so the parsed HTML is what tvInfo shows even if the
        // layout also binds that view.
        val tvInfo=holder.getView<TextView>(R.id.tvInfo)
        val ss=Html.fromHtml(item.trialinfo);
        tvInfo.setText(ss)
    }
}
