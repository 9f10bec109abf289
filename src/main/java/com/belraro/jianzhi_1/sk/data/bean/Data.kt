/*
 * Holds a url and a version string, with versionCode left mutable.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class Data(val url: String,
                val version: String,
                var versionCode: Int)
