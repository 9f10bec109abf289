package com.belraro.jianzhi_1.sk.data.bean

/**
 * Envelope of most endpoints: code 0 is success, message explains any other code.
 */
data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
