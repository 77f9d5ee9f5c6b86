/*
 * Holds weekly and monthly received-call totals as seconds and counts, each nullable and mutable.
 */
package com.lanrotia.lanrotia.data.response

class ReceivedCallInfo(
    var weeklyTotalSec: Int?,
    var weeklyTotalCount: Int?,
    var monthlyTotalSec: Int?,
    var monthlyTotalCount: Int?
)
