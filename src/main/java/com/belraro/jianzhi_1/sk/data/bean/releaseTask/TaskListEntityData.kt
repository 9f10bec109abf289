/*
 * Holds one released task's fields and derives display text from them: the price, the count label
 * and action labels chosen by status.
 */
package com.belraro.jianzhi_1.sk.data.bean.releaseTask

data class TaskListEntityData(
    val end_time: String,
    val id: Int,
    val num: Int,
    val screenshots_num: Int,
    val start_time: String,
    val add_time: String,
    val title: String,
    val unit_price: String,
    val status:Int,


    val taskOngoing:String,
    val taskAudit:String,
    val taskAuditSuc:String,
    val taskAuditFail:String,
    val taskAuditApl:String,

    val reason:String="",
    val balance:String) {
    val money:String get() = "￥${unit_price}"
    val numberString:String get()="发放份数:${num}"

    /**
     * Actions show only when status is 2 or 4.
     */
    val isActionShow get() = status==2||status==4
    val actionOneString:String get() = if (status==2){ "加份数" }else{ "" }
    /**
     * Status 2 gives the pause label; every other status, 4 included, gives the continue label.
     */
    val actionThreeString:String get() = if (status==2){ "暂停任务" }else{ "继续任务"} }
