package com.belraro.jianzhi_1.sk.data.bean

//淘商品数据
data class MainShoppingEntity(
    val goods_basic_detail_response: GoodsBasicDetailResponse
)
