/*
 * One browser category entry, with the same fields as the app entry.
 */
package com.belraro.jianzhi_1.sk.data.bean.releaseTask

data class SecendClassFyBrowser(
    val id: Int,
    val img: String,
    val title: String,
    val type: Int
)
