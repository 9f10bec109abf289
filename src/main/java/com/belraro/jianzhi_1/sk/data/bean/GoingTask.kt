/*
 * Pairs a code with an id, and both are stored as strings.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class GoingTask(val code: String, val id: String)
