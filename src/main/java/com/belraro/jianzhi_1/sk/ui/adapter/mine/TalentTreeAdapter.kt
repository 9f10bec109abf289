/*
 * Fills each ranking row by hand: the rank comes from list order, with the name, the money text
 * and a Glide-loaded avatar.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.mine

import android.widget.ImageView
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.TalentData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The commission ranking ("佣金达人"): place, avatar, nickname and total earned.
 */
class TalentTreeAdapter : BaseQuickAdapter<TalentData, BaseViewHolder>(R.layout.item_talent, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: TalentData) {
        // The rank is the item's place in the list plus one, so the first entry shows 1.
        holder.setText(R.id.tvTalentRank, (getItemPosition(item) + 1).toString())
            .setText(R.id.tvTalentName, item.nickname)
            .setText(R.id.tvTalentMoney, item.getNewMoney())
        // Glide.with(context) ties the image load to the adapter's context.
        Glide.with(context).load(item.headImgUrl).into(holder.getView<ImageView>(R.id.ivTalentHead))
    }
}
