/*
 * Pairs a StreamReportItem body with the livestream package's own Header, not data.response's.
 */
package com.lanrotia.lanrotia.data.response.livestream.streamreport

import com.lanrotia.lanrotia.data.response.livestream.Header

data class StreamReport(
    val body: StreamReportItem,
    val header: Header
)
