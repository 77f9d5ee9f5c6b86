/*
 * Relay reply made of a plain String body plus the header type from GiftsResponse.
 */
package com.lanrotia.lanrotia.data.response.livestream.relay

import com.lanrotia.lanrotia.data.response.GiftsResponse

data class RelayResponse(
    val body: String,
    val header: GiftsResponse.Header
)
