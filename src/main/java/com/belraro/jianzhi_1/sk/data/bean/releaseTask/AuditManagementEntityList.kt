/*
 * One audit entry, plus derived status and price display text.
 */
package com.belraro.jianzhi_1.sk.data.bean.releaseTask

data class AuditManagementEntityList(
    val add_time: String,
    val id: Int,
    val status: Int,
    val title: String,
    val nickname: String,
    val unit_price: String
)
{//申诉中5  审核中2
    /**
     * Codes other than 2 and 5 get the fallback label.
     */
    val statusString: String
        get() =
            when (status) {
            2-> "审核中"
                5->"申诉中"
                else -> "未知状态"
            }
    /**
     * Prefixes the yuan sign to the raw text, e.g. "12.50" becomes "￥12.50".
     */
    val money: String
        get() =  "￥"+unit_price
}
