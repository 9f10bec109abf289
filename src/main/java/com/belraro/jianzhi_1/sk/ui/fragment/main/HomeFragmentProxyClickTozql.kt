/*
 * Click handler that, once the view model's task check for type 2 passes, starts the YwSDK web
 * task page for the current user.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.app.App
import com.component.dly.xzzq_ywsdk.YwSDK
import com.component.dly.xzzq_ywsdk.YwSDK_WebActivity
import com.lanjie.library.ext.showToast

class HomeFragmentProxyClickTozql(private val proxyClick: HomeFragment.ProxyClick) : () -> Unit {
    override fun invoke() {
        proxyClick.fragment.mViewModel.toIsTask(proxyClick.fragment.requireContext(), 2) {
            // A missing user or a uid of 0 stops here with a toast, so the SDK is never set up
            // without a user id.
            if ((proxyClick.fragment.appViewModel.userInfo.value?.uid ?: 0) == 0) {
                showToast("用户信息获取异常，请稍后再试")
                return@toIsTask
            }
            YwSDK.init(
                App.instance,
                "YOUR_YWSDK_APP_SECRET",
                "YOUR_YWSDK_APP_ID",
                proxyClick.fragment.appViewModel.userInfo.value?.uid.toString(),
                App.msaOAID
            )
            YwSDK_WebActivity.open(proxyClick.fragment.requireContext())
        }
    }
}
