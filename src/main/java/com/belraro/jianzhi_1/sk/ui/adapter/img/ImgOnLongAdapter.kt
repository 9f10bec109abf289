/*
 * Shows a list of image URLs in item_base_img_onlong rows, where tapping an image opens an XPopup
 * viewer over a copy of the whole list and tapping ivCancel deletes that row's entry.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.img

import android.widget.ImageView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.util.XpImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanjie.library.ext.view.load
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class ImgOnLongAdapter : BaseQuickAdapter<String, BaseViewHolder>(com.belraro.jianzhi_1.sk.R.layout.item_base_img_onlong, arrayListOf()) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView
        itemView.findViewById<ImageView>(R.id.imgView).load(item)
        itemView.findViewById<ImageView>(R.id.imgView).setOnClickListener {
            // Subtracts one for a header, since layoutPosition counts it; for example, layout
            // position 2 with a header is image index 1.
            var i = holder.layoutPosition
            // skip the header row when computing the image index
            if (headerLayoutCount > 0) {
                i -= 1
            }
            val list = arrayListOf<String>()
            data.forEach {
                list.add(it)
            }
            XPopup.Builder(itemView.context)
                .asImageViewer(
                    itemView.findViewById(R.id.imgView),
                    i,
                    list.toList(),
                    object : OnSrcViewUpdateListener {
                        override fun onSrcViewUpdate(
                            popupView: ImageViewerPopupView,
                            position: Int
                        ) {
                            // Uses the tapped row's image view as the source for every page the
                            // viewer shows.
                            popupView.updateSrcView(itemView.findViewById(R.id.imgView))
                        }
                    },
                    XpImageLoader()
                )
                .show()
        }
        itemView.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            // Reads the position at click time, not at bind time, so the right row is removed
            // after earlier rows have been deleted.
            remove(holder.layoutPosition)
        }
    }

}
