/*
 * Fills a product rebate popup from the view model's current rebateData: image, name, ￥-prefixed
 * price and percent commission. The cancel-id button opens the rebate URL with ACTION_VIEW and
 * dismisses; the share button copies that URL to the clipboard and toasts, leaving the popup open.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.data.bean.shopping.ShoppingRebateDataList
import com.belraro.jianzhi_1.sk.ui.viewmodel.shopping.ShoppingRebateVM
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.view.invisible
import com.lanjie.library.ext.view.load
import com.lxj.xpopup.core.CenterPopupView

class ShoppingDialog(mContext: Context, var vm: ShoppingRebateVM) :
    CenterPopupView(mContext) {

    /**
     * Kept for the share click, which looks up the clipboard service through it.
     */
    var mContext: Context = mContext

    override fun getImplLayoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.dilaog_shopping
    }

    override fun onCreate() {
        super.onCreate()
        // rebateData must hold a value before onCreate runs; the !! throws otherwise.
        val shoppingData: ShoppingRebateDataList = vm.rebateData.value!!.list
        val ivRecode = findViewById<ImageView>(R.id.iVShopping)
        ivRecode.load(shoppingData.imgurl)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = shoppingData.gname
        val tvPrice = findViewById<TextView>(R.id.tvPrice)
        // For example, price 19.9 shows as ￥19.9 and yongjin 12 as 12%.
        tvPrice.text = "￥${shoppingData.price}"
        val tvYongJin = findViewById<TextView>(R.id.tvYongJin)
        tvYongJin.text = "${shoppingData.yongjin}%"
        val ivGo = findViewById<TextView>(R.id.ivGoYh)
        ivGo.invisible()

        findViewById<TextView>(R.id.ivCancel).setOnClickListener {
            // The URL is reread at click time, so later changes to rebateData are used.
            val uri = Uri.parse(vm.rebateData.value!!.urls)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
            dismiss()
        }
        findViewById<TextView>(R.id.ivShare).setOnClickListener {
            val clipboard =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", vm.rebateData.value!!.urls)
            clipboard.setPrimaryClip(clip)
            showToast("已复制推广链接，请发送给微信、QQ好友")
        }
    }


}
