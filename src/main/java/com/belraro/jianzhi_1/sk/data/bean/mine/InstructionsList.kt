/*
 * Middle tier: a titled section containing a list of InstructionsContent items.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class InstructionsList(
    val content: List<InstructionsContent>,
    val title: String
)
