/*
 * Groups the app and browser category entry lists in one object.
 */
package com.belraro.jianzhi_1.sk.data.bean.releaseTask

data class SecendClassFyDataData(
    val app: List<SecendClassFyApp>,
    val browser: List<SecendClassFyBrowser>
)
