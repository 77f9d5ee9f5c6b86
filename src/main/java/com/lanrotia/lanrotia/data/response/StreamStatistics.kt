/*
 * Holds weekly and monthly streaming totals, in seconds and counts, each nullable.
 */
package com.lanrotia.lanrotia.data.response

class StreamStatistics(
    var weeklyTotalSec: Int?,
    var weeklyTotalCount: Int?,
    var monthlyTotalSec: Int?,
    var monthlyTotalCount: Int?
)
