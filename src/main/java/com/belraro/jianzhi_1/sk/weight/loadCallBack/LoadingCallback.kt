/*
 * Supplies layout_loading as the page LoadSir shows while content is loading.
 */
package com.belraro.jianzhi_1.sk.weight.loadCallBack

import com.belraro.jianzhi_1.sk.R
import com.kingja.loadsir.callback.Callback

//加载中布局
class LoadingCallback:Callback(){

    override fun onCreateView(): Int= R.layout.layout_loading
}
