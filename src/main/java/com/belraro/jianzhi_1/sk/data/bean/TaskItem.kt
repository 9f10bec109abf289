/*
 * Immutable record of one entry holding id, master_id, disciple_id and three string fields.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class TaskItem(
        val add_time: String,
        val disciple_id: Int,
        val goggles: String,
        val id: Int,
        val invite_rewards: String,
        val master_id: Int)
