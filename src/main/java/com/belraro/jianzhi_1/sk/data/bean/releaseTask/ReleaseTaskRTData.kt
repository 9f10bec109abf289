/*
 * Wraps a list of release task entries as one object.
 */
package com.belraro.jianzhi_1.sk.data.bean.releaseTask

data class ReleaseTaskRTData(
    val list: List<ReleaseTaskRTDataList>
)
