/*
 * Report counters where each field is nullable and defaults to null when not passed.
 */
package com.lanrotia.lanrotia.data.response.livestream.streamreport

data class StreamReportItem(
    val giftCount: Int? = null,
    val count: Int? = null,
    val durationInSec: Int? = null,
    val followCount: Int? = null
)
