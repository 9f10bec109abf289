/*
 * One app category entry with id, image, title and type code.
 */
package com.belraro.jianzhi_1.sk.data.bean.releaseTask

data class SecendClassFyApp(
    val id: Int,
    val img: String,
    val title: String,
    val type: Int
)
