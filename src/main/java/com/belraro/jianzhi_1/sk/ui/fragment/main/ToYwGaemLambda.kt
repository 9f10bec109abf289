/*
 * Initialises YwSDK with the current uid and OAID, then opens its web activity. Unlike
 * ToGameLambda, there is no toIsTask gate or uid check.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.app.App
import com.component.dly.xzzq_ywsdk.YwSDK
import com.component.dly.xzzq_ywsdk.YwSDK_WebActivity

internal class ToYwGaemLambda(private val proxyClick: HomeFragment.ProxyClick) :
    (String) -> Unit {
    override fun invoke(result: String) {
        // Init runs again on every invocation.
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
