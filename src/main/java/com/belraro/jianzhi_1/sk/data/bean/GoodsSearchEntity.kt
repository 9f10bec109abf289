package com.belraro.jianzhi_1.sk.data.bean

//查看淘商品数据
data class GoodsSearchEntity(
    val goods_search_response: GoodSearchData
)
