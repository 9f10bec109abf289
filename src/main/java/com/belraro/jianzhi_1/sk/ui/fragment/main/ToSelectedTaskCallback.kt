package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.yj.mcsdk.SDKManager

/**
 * A stateless singleton that ignores its string and opens the SDKManager ASO task UI.
 */
internal object ToSelectedTaskCallback : (String) -> Unit {
    override fun invoke(result: String) {
        SDKManager.get().startAsoTaskWithUI()
    }
}
