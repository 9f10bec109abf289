package com.belraro.jianzhi_1.sk.data.bean

/**
 * Envelope of the red-packet endpoints; JsonCallback hands it on without a code check.
 */
data class BaseResponseActivity<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
