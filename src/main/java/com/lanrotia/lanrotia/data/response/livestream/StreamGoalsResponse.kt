/*
 * Wraps a single goals item, not a list, together with a header.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class StreamGoalsResponse(
    val body: StreamGoalsItem,
    val header: Header
)
