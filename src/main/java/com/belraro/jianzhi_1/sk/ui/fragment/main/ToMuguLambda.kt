/*
 * Opens the Moku main screen and ignores the string argument it is invoked with.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.fendasz.moku.planet.exception.MokuException
import com.fendasz.moku.planet.helper.MokuHelper

internal class ToMuguLambda(private val proxyClick: HomeFragment.ProxyClick) :
    (String) -> Unit {
    override fun invoke(result: String) {
        try {
            MokuHelper.startMokuMainActivity(proxyClick.fragment.requireContext())
        } catch (e: MokuException) {
            e.printStackTrace()
        }
    }

}
