/*
 * Base addresses that the API constants use as prefixes; each ends in a slash, so paths are
 * appended without one.
 */
package com.belraro.jianzhi_1.sk.constant

const val BASEURL = "http://app.parttime.example/"

const val BASEURL2 = "http://api.parttime.example:6080/"

const val BASEURL3 = "http://api.parttime.example:6060/"
// PDD返利高佣链接
const val BASEURL4 = "http://api.parttime.example:6081/"
