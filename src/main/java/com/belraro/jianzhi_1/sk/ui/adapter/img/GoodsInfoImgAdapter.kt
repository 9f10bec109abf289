/*
 * Shows a list of image URLs, each loaded by Glide as a bitmap and drawn at full screen width with
 * a height that keeps the image's aspect ratio. The targets map remembers the Glide target last
 * started for each view holder, so a rebind cancels that holder's earlier request before starting
 * the next one.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.img

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import com.belraro.jianzhi_1.sk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxDeviceTool

class GoodsInfoImgAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_googs_img, arrayListOf()) {
    /**
     * One live target per holder, replaced on every convert call.
     */
    private val targets = HashMap<BaseViewHolder, CustomTarget<Bitmap>>()

    override fun convert(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView
        // Clearing first stops an older, slower load from delivering its bitmap into a row that
        // now shows another URL.
        targets[holder]?.let { Glide.with(itemView.context).clear(it) }
        targets[holder] = Glide.with(itemView.context).asBitmap().placeholder(R.drawable.bg_new_icon)
            .load(item).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // scale the image to the screen width, keeping its aspect ratio
                    val t = resource.height.toFloat() / resource.width
                    val screenWidth = RxDeviceTool.getScreenWidth(itemView.context)
                    // Example: a 600x900 image gives t = 1.5, so on a 1080-pixel-wide screen the
                    // view becomes 1080 by 1620.
                    val params = LinearLayout.LayoutParams(
                        screenWidth,
                        (t * screenWidth).toInt()
                    )
                    itemView.findViewById<ImageView>(com.belraro.jianzhi_1.R.id.imgView).layoutParams = params
                    itemView.findViewById<ImageView>(com.belraro.jianzhi_1.R.id.imgView).setImageBitmap(resource)

                }

                // The request is cleared when the row is bound again: Glide takes the bitmap back,
                // so the view lets it go.
                override fun onLoadCleared(placeholder: Drawable?) {
                    itemView.findViewById<ImageView>(com.belraro.jianzhi_1.R.id.imgView).setImageDrawable(placeholder)
                }
            })


    }
}
