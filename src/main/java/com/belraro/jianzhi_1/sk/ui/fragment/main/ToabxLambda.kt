/*
 * Follows the same IBXSdk flow as ToSeeLambda but with a different app key and high-cost state
 * off, chaining start directly onto the init result.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.aiyingli.ibxmodule.IBXSdk
import com.belraro.jianzhi_1.sk.app.App

internal class ToabxLambda(private val proxyClick: HomeFragment.ProxyClick) :
    (String) -> Unit {
    override fun invoke(result: String) {
        // Null user info passes "null" as the uid.
        IBXSdk.getInstance().init(
            App.instance,
            "YOUR_IBX_APP_ID",
            "YOUR_IBX_APP_KEY",
            proxyClick.fragment.appViewModel.userInfo.value?.uid.toString()
        ).setHighCostState(false)
            .start(proxyClick.fragment.requireActivity())
    }

}
