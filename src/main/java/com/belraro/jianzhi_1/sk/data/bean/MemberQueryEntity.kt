package com.belraro.jianzhi_1.sk.data.bean

//授权

data class MemberQueryEntity(
    val authority_query_response: AuthorityQueryResponse
)
