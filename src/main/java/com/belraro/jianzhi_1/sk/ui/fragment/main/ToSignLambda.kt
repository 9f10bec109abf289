/*
 * Either loads an ad or signs in, shows the result in a SignDialog, and requests a refresh once
 * the dialog closes.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.ui.dialog.SignDialog
import com.lxj.xpopup.XPopup

internal class ToSignLambda(private val proxyClick: HomeFragment.ProxyClick) :
    () -> Unit {
    override fun invoke() {
        // 状态为 "200" 时展示广告，否则直接签到
        if ((proxyClick.fragment.appViewModel.isHomeAction.value ?: "") == "200") {
            proxyClick.fragment.loadAd()
        } else {
            proxyClick.fragment.mViewModel.signIn {
                // The fragment may be detached by the time signIn answers, and in that case no
                // dialog is shown.
                val ctx = proxyClick.fragment.context ?: return@signIn
                XPopup.Builder(ctx)
                    .asCustom(SignDialog(ctx, it))
                    .show()
                    .dismissWith {
                        // This fires only after dismissal, not when the dialog first shows.
                        proxyClick.fragment.eventViewModel.onRefreshData.value = true
                    }
            }
        }
    }

}
