/*
 * Wraps a list of audit entries as a single object.
 */
package com.belraro.jianzhi_1.sk.data.bean.releaseTask

data class AuditManagementEntity(
    val list: List<AuditManagementEntityList>
)
