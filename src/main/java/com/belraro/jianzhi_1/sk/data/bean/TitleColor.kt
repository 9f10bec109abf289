package com.belraro.jianzhi_1.sk.data.bean

/**
 * @Title: 标题栏颜色
 */
data class TitleColor(
    var color: Int = 0x00000000,
    //是否适应手机状态栏
    var isFits: Boolean = false
)
