package com.belraro.jianzhi_1.sk.data.bean

/**
 * Reply of the image upload: code 0 is success and data.urls is the stored image's address.
 */
data class UploadImgEntity(
    val code: Int,
    val message: String,
    val data: UploadImgData
)

/**
 * urls is a single string despite its name: one stored image address.
 */
data class UploadImgData(
    val urls: String
)
