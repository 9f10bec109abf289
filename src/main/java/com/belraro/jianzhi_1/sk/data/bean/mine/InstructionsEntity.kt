/*
 * Outermost tier: holds InstructionsList sections, which in turn hold InstructionsContent items.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class InstructionsEntity(
    val list: List<InstructionsList>
)
