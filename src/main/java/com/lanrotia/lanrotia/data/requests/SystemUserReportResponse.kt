/*
 * Holds a report reply as a raw string body plus a Header; both may be null.
 */
package com.lanrotia.lanrotia.data.requests

import com.lanrotia.lanrotia.data.response.Header

data class SystemUserReportResponse(
    val body: String? = null,
    val header: Header? = null
)
