/*
 * Describes one task with an id, image, titles and a unit_price String.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class Task(
    val id: Int,
    val img: String,
    val subtitle: String,
    val title: String,
    val unit_price: String
)
