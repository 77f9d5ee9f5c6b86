/*
 * Holds a title and a required list of active mission strings.
 */
package com.lanrotia.lanrotia.data.response.task

data class ActiveMissionsItem(
    val title : String,
    val active_missions : List<String>,
)
