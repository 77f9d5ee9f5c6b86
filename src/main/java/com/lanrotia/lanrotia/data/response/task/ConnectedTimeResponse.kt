/*
 * Wraps a required Header with a ConnectedTime body that defaults to null when omitted.
 */
package com.lanrotia.lanrotia.data.response.task

import com.lanrotia.lanrotia.data.response.Header

data class ConnectedTimeResponse(
    val body: ConnectedTime? = null,
    val header: Header
)
