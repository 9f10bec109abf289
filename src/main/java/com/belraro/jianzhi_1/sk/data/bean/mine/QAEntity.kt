/*
 * Wraps a list of QAList groups, each with a title and Content entries.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class QAEntity(
    val list: List<QAList>
)
