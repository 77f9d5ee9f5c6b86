/*
 * Carries a user report payload; every field is optional and defaults to null.
 */
package com.lanrotia.lanrotia.data.requests

data class SystemUserReportRequest(
    val related_id: Int? = null,
    val reason: String? = null,
    val report_source: String? = null,
    val reported_uuid: String? = null
)
