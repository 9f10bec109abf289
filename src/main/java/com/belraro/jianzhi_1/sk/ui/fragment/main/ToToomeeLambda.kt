/*
 * Initialises TooMeeManager with the current uid, a device id string and an image loader built on
 * the library's load extension, then starts it.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.widget.ImageView
import com.belraro.jianzhi_1.sk.app.App
import com.lanjie.library.ext.view.load
import com.tamsiree.rxkit.RxDeviceTool
import com.toomee.mengplus.common.widget.TooMeeImageLoader
import com.toomee.mengplus.manager.TooMeeManager

internal class ToToomeeLambda(private val proxyClick: HomeFragment.ProxyClick) :
    (String) -> Unit {
    override fun invoke(result: String) {
        TooMeeManager.init(proxyClick.fragment.requireContext(),
            "YOUR_TOOMEE_APP_ID",
            proxyClick.fragment.appViewModel.userInfo.value?.uid.toString(),
            "YOUR_TOOMEE_APP_KEY",
            "oaid," + App.msaOAID + "|android_id," + RxDeviceTool.getDeviceIdIMEI(
                proxyClick.fragment.requireContext()
            ) + "}",

            object : TooMeeImageLoader {
                override fun loadImage(path: String?, imageView: ImageView?) {
                    // A null path loads an empty string rather than being skipped.
                    imageView?.load(path ?: "")
                }
                override fun loadImage(imageDrawable: Int, imageView: ImageView?, errorView: Int) {
                    // The errorView resource is not used; only imageDrawable is loaded.
                    imageView?.load(imageDrawable)
                }
            }
        )
        TooMeeManager.start(proxyClick.fragment.requireContext())
    }
}
