/*
 * Initialises IBXSdk for the current uid with high-cost state switched on, then starts it from the
 * fragment's activity.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.aiyingli.ibxmodule.IBXSdk
import com.belraro.jianzhi_1.sk.app.App

internal class ToSeeLambda(private val proxyClick: HomeFragment.ProxyClick) :
    (String) -> Unit {
    override fun invoke(result: String) {
        IBXSdk.getInstance().init(
            App.instance,
            "YOUR_IBX_APP_ID",
            "YOUR_IBX_SEE_APP_KEY",
            proxyClick.fragment.appViewModel.userInfo.value?.uid.toString()
        )
            .setHighCostState(true)
        // Start goes through getInstance() again, after init has configured it.
        IBXSdk.getInstance().start(proxyClick.fragment.requireActivity())
    }

}
