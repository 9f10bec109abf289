/*
 * Wraps a single integer field named bind, compared by value.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class AuthorityQueryResponse(val bind: Int)
