/*
 * Immutable holder for one task's detail fields: text, time strings, image lists and numeric
 * status values. As a data class it gets equals, hashCode, copy and componentN from every
 * constructor property.
 */
package com.belraro.jianzhi_1.sk.data.bean

/**
 * Every String property defaults to empty, and if_start_task and type default to zero. A caller
 * must still pass count_down, id, status, first_id and the three non-null lists case_img, img and
 * qrcode_img.
 */
data class TaskDetail(val abstract: String = "",
                      val add_time: String = "",
                      val count_down: Long,
                      val id: Int,
                      val status: Int,
                      val title: String = "",
                      val unit_price: String = "",
                      val case_img: List<String>,
                      val img: List<String>,
                      val appeal_refuse_time: String = "",
                      val appeal_refuse_reason: String = "",
                      val appeal_reason_time: String = "",
                      val appeal_reason: String = "",
                      val audit_time: String = "",
                      val audit_refuse_time: String = "",
                      val audit_refuse_reason: String = "",
                      val first_id: Int,
                      val content: String = "",
                      val sectitle: String = "",
                      val if_start_task: Int = 0,
                      val link: String = "",
                      val installPkename: String = "",
                      val qrcode_img: List<String>,
                      val type: Int = 0)
