/*
 * Supplies layout_empty as the page LoadSir shows when there is no content.
 */
package com.belraro.jianzhi_1.sk.weight.loadCallBack

import com.belraro.jianzhi_1.sk.R
import com.kingja.loadsir.callback.Callback

//空布局
class EmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_empty

}
