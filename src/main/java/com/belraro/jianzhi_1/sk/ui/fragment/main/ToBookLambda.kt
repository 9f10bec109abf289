/*
 * Opens the DyAdApi ad list with a primary-colour title bar and a fixed title for the current
 * user.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.R
import com.duoyou.task.openapi.DyAdApi

internal class ToBookLambda(private val proxyClick: HomeFragment.ProxyClick) :
    (String) -> Unit {
    override fun invoke(result: String) {
        DyAdApi.getDyAdApi().setTitleBarColor(R.color.colorPrimary)
        DyAdApi.getDyAdApi().setTitle("游戏任务")
        // Without loaded user info, uid.toString() on null passes the text "null".
        DyAdApi.getDyAdApi().jumpAdList(
            proxyClick.fragment.requireActivity(),
            proxyClick.fragment.appViewModel.userInfo.value?.uid.toString(),
            0
        )
    }

}
