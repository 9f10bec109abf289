package com.belraro.jianzhi_1.sk.data.bean

/**
 * Envelope of the task-list endpoints: code 200 is success, 100 a failure explained by msg.
 */
data class BaseResponseTask<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
