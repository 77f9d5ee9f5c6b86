/*
 * Wraps an optional ActiveMissionsItem body, defaulting to null, with a required Header.
 */
package com.lanrotia.lanrotia.data.response.task

import com.lanrotia.lanrotia.data.response.Header

data class ActiveMissions(
    val body: ActiveMissionsItem? = null,
    val header: Header
)
