/*
 * Navigates the home fragment's NavController along the action to the release main destination.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.R
import com.lanjie.library.ext.nav

internal class ToReleaseMainLambda(private val proxyClick: HomeFragment.ProxyClick) :
    () -> Unit {
    override fun invoke() {
        proxyClick.fragment.nav().navigate(R.id.action_to_release_main)
    }
}
