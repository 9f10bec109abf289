/*
 * Shows image URLs in item_base_img rows and, on a tap, opens an XPopup image viewer over all of
 * the adapter's images, starting at the tapped one; it binds the same way as ImgAdapter.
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

class ImgQrAdapter : BaseQuickAdapter<String, BaseViewHolder>(com.belraro.jianzhi_1.sk.R.layout.item_base_img, arrayListOf()) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView
        itemView.findViewById<ImageView>(R.id.imgView).load(item)
        itemView.findViewById<ImageView>(R.id.imgView).setOnClickListener {
            // Turns the row's layout position into a data index by dropping the header row when
            // one exists; for example, position 1 becomes 0.
            var i = holder.layoutPosition
            // skip the header row when computing the image index
            if (headerLayoutCount > 0) {
                i -= 1
            }
            // Copied at click time, so the viewer lists the images present when tapped.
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
                            // The tapped row's view stays the viewer's source view on every page.
                            popupView.updateSrcView(itemView.findViewById(R.id.imgView))
                        }
                    },
                    XpImageLoader()
                )
                .show()
        }
    }

}
