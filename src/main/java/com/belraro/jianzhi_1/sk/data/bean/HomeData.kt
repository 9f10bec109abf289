/*
 * Bundles an Int sign-in value, tasks, user earnings, banner strings and broadcasts.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class HomeData(
    val isSignIn:Int,
    val taskList: List<Task>,
    val userEarn: UserEarn,
    val bannerList: List<String>,
    val broadcastlist: List<Broadcast>
)
