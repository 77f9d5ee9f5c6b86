/*
 * Holds one entry's completed count, stat_date string and its list of TargetX values.
 */
package com.lanrotia.lanrotia.data.response.task

data class Data(
    val completed: Int,
    val stat_date: String,
    val targets: List<TargetX>
)
