/*
 * Supplies layout_error as the page LoadSir shows when loading has failed.
 */
package com.belraro.jianzhi_1.sk.weight.loadCallBack

import com.belraro.jianzhi_1.sk.R
import com.kingja.loadsir.callback.Callback

//错误布局
class ErrorCallback :Callback() {
    override fun onCreateView(): Int = R.layout.layout_error

}
