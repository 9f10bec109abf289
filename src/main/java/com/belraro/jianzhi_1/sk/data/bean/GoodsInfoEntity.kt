package com.belraro.jianzhi_1.sk.data.bean

//淘商品数据详情
data class GoodsInfoEntity(
    val goods_detail_response: GoodsDetailResponse
)
