/*
 * Plain holder for a user's integer counters and flags plus string fields; as a non-data class it
 * compares by reference.
 */
package com.belraro.jianzhi_1.sk.model

class WelfareEntity(val firstgame: Int , val firstinvite: Int, val firstred: Int,
                    val firsttask: Int, val fisrt10: Int, val fisrt100: Int, val id: Int,
                     val money: Int, val todaybt: Int, val todayearned : Int,
                    val totalearned: Int , val uid : String, val uttime: String )
