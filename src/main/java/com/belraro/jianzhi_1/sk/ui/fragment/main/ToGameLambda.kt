/*
 * Runs the YW game flow behind the view model's toIsTask gate. Once its callback fires and a uid
 * is present, the SDK is initialised and its web activity opened.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.app.App
import com.component.dly.xzzq_ywsdk.YwSDK
import com.component.dly.xzzq_ywsdk.YwSDK_WebActivity
import com.lanjie.library.ext.showToast

internal class ToGameLambda(private val proxyClick: HomeFragment.ProxyClick) :
    () -> Unit {
    override fun invoke() {
        proxyClick.fragment.mViewModel.toIsTask(proxyClick.fragment.requireContext()) {
            // Null user info and a uid of 0 both compare equal to 0, so the SDK only starts for a
            // nonzero uid.
            if ((proxyClick.fragment.appViewModel.userInfo.value?.uid ?: 0) == 0) {
                showToast("用户信息获取异常，请稍后再试")
                return@toIsTask
            }
            YwSDK.init(
                App.instance,
                "YOUR_YW_APP_SECRET",
                "YOUR_YW_MEDIA_ID",
                proxyClick.fragment.appViewModel.userInfo.value?.uid.toString(),
                App.msaOAID
            )
            YwSDK_WebActivity.open(proxyClick.fragment.requireContext())
        }
    }

}
