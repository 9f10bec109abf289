/*
 * Groups an integer code, an image string and a list of TaskItem entries.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class TaskData(
        val code:Int,
        val codeimg: String,
        val list: List<TaskItem>)
