/*
 * Holds one withdrawal record, with computed getters that turn rtype, payname and integral into
 * display text.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class WithdrawalDataList(
    val id: Int,
    val inserttime: String,
    val integral: String,
    val integralaft: Int,
    val payid: String,
    val payname: String,
    val rtype: String,//waiting;到账中、success成功、failed失败、resuccess再次重试成功；
    val sremark: String,
    val userid: String
){
    /**
     * Maps each known rtype to a Chinese label. Any other value, including an empty string, yields
     * an empty label rather than an error.
     */
    val rtypeName get() = when(rtype){
        "success"->"成功"
        "resuccess"->"再次重试成功；"
        "failed"->"失败"
        "waiting"->"到帐中"
        else -> ""
    }

    val paynameTag get() = "（${payname}）"
    val integralString get() = "${integral}元"
}
