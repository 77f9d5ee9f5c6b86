/*
 * Pairs a required Header with a MomentMessageCountItem body that defaults to null.
 */
package com.lanrotia.lanrotia.data.response.task

import com.lanrotia.lanrotia.data.response.Header

data class MomentMessageCountResponse(
    val body: MomentMessageCountItem? = null,
    val header: Header
)
