/*
 * Gates the ASO task screen behind toIsTask by handing it the singleton ToSelectedTaskCallback.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

internal class ToSelectedTaskLambda(private val proxyClick: HomeFragment.ProxyClick) : () -> Unit {
    override fun invoke() {
        proxyClick.fragment.mViewModel.toIsTask(proxyClick.fragment.requireContext(),callback = ToSelectedTaskCallback)
    }
}
