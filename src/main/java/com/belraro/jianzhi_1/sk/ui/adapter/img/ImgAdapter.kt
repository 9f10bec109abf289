/*
 * Shows a list of image URLs in item_base_img rows; tapping an image opens an XPopup full-screen
 * viewer over a copy of the whole list, starting at the tapped image.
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

class ImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(com.belraro.jianzhi_1.sk.R.layout.item_base_img, arrayListOf()) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView
        itemView.findViewById<ImageView>(R.id.imgView).load(item)
        itemView.findViewById<ImageView>(R.id.imgView).setOnClickListener {
            // layoutPosition counts a header row, so with a header the image at layout position 3
            // is index 2 in data.
            var i = holder.layoutPosition
            // skip the header row when computing the image index
            if (headerLayoutCount > 0) {
                i -= 1
            }
            // The viewer gets a snapshot; later changes to data do not reach an open viewer.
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
                            // Always points back to the tapped row's image view, whichever page
                            // the viewer is on.
                            popupView.updateSrcView(itemView.findViewById(R.id.imgView))
                        }
                    },
                    XpImageLoader()
                )
                .show()
        }
    }

}
