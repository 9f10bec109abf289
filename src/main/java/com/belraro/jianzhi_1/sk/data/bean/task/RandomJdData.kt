/*
 * Wraps exactly one non-null RandomJdList, held in the field named list.
 */
package com.belraro.jianzhi_1.sk.data.bean.task

data class RandomJdData(
    val list: RandomJdList
)
