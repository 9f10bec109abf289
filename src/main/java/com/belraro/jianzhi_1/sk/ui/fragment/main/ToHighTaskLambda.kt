/*
 * Behind toIsTask, registers the OAID, styles the title bar and opens the DyAdApi game list for
 * the current uid.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.App
import com.duoyou.task.openapi.DyAdApi

internal class ToHighTaskLambda(private val proxyClick: HomeFragment.ProxyClick) :
    () -> Unit {
    override fun invoke() {
        proxyClick.fragment.mViewModel.toIsTask(proxyClick.fragment.requireContext()) {
            DyAdApi.getDyAdApi().putOAID(proxyClick.fragment.requireContext(), App.msaOAID)
            DyAdApi.getDyAdApi().setTitleBarColor(R.color.colorPrimary)
            DyAdApi.getDyAdApi().setTitle("多游游戏")
            // There is no uid check here, so missing user info passes the text "null" as the id.
            DyAdApi.getDyAdApi().jumpAdList(proxyClick.fragment.requireActivity(),proxyClick.fragment.appViewModel.userInfo.value?.uid.toString(), 0)
        }
    }
}
