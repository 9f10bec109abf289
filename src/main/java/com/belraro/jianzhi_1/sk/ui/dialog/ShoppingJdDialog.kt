/*
 * Shows a centered popup for one RandomJdList product with its image, name, price after a ￥ sign,
 * commission share as a percent, and a coupon row that appears only when a discount exists. Two
 * buttons each open a link through an ACTION_VIEW intent, run the optional callback and then
 * dismiss the popup. The share button only copies the click link to the clipboard and leaves the
 * popup open.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.data.bean.task.RandomJdList
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.view.load
import com.lanjie.library.ext.view.visible
import com.lxj.xpopup.core.CenterPopupView

class ShoppingJdDialog(
    var mContext: Context,
    var data: RandomJdList,
    val cllback: ((Unit) -> Unit)? = null
) :
    CenterPopupView(mContext) {


    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iVShopping).load(data.imgurl)
        findViewById<TextView>(R.id.tvTitle).text = data.skuname
        findViewById<TextView>(R.id.tvPrice).text = "￥${data.price}"
        findViewById<TextView>(R.id.tvYongJin).text = "${data.commissionshare}%"

        // Only a non-null, non-empty coupondiscount makes the coupon row and its button visible,
        // and nothing here hides them in the other case.
        if (!data.coupondiscount.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llcoupondiscount).visible()
            findViewById<TextView>(R.id.ivGoYh).visible()
            findViewById<TextView>(R.id.coupondiscount).text =
                "￥${data.coupondiscount}"
        }
        // This button opens data.clickurl in whichever activity handles ACTION_VIEW. The callback
        // gets Unit after startActivity returns and before dismiss.
        findViewById<TextView>(R.id.ivCancel).setOnClickListener {
            val uri = Uri.parse(data.clickurl)
            val intent = Intent(
                Intent.ACTION_VIEW,
                uri
            )
            context.startActivity(intent)
            cllback?.invoke(Unit)
            dismiss()
        }

        findViewById<TextView>(R.id.ivGoYh).setOnClickListener {
            val uri = Uri.parse(data.couponlink)
            val intent = Intent(
                Intent.ACTION_VIEW,
                uri
            )
            context.startActivity(intent)
            cllback?.invoke(Unit)
            dismiss()
        }

        // The click link is copied as plain text with a fixed label and a toast is shown. Unlike
        // the two link buttons, this button neither runs the callback nor dismisses the popup.
        findViewById<TextView>(R.id.ivShare).setOnClickListener {
            val clipboardManager =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", data.clickurl)
            clipboardManager.setPrimaryClip(mClipData)
            showToast("已复制推广链接，请发送给微信、QQ好友")
        }
    }

    override fun getImplLayoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.dilaog_shopping;
    }


}
