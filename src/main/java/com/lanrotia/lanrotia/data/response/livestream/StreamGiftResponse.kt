/*
 * Pairs a list of gift items with a header in one response.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class StreamGiftResponse(
    val body: List<StreamGiftItem>,
    val header: Header
)
