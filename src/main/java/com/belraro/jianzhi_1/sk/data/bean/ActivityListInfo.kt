/*
 * Describes one entry by its amount, time, id, type and uid, and derives a display label and a
 * scaled amount from it.
 */
package com.belraro.jianzhi_1.sk.data.bean

import com.belraro.jianzhi_1.sk.util.BigDecimaUtils

data class ActivityListInfo(val amount :Double,val createtime:String,val id:Int,val rptype:Int,val uid :String){
    /**
     * Only rptype 1 and 2 get their own labels; every other value, including 0, gets the third
     * label.
     */
    fun getName() = when(rptype){
        1 ->{"“新”字红包"}
        2 ->{"“年”字红包"}
        else -> {"“好”字红包"}
    }

    /**
     * Divides amount by 100.0 through BigDecimaUtils.getDivide and turns the result into a string.
     */
    fun getNewMoney() = BigDecimaUtils.getDivide(amount,100.0).toString()
}
