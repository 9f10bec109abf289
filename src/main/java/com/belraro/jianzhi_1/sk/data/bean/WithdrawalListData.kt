package com.belraro.jianzhi_1.sk.data.bean

//提现记录列表
data class WithdrawalListData(
    val list: List<WithdrawalDataList>
)
