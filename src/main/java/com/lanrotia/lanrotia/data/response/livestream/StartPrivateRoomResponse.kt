/*
 * Pairs a plain String body with the Header type imported from the parent response package.
 */
package com.lanrotia.lanrotia.data.response.livestream

import com.lanrotia.lanrotia.data.response.Header

data class StartPrivateRoomResponse(
    val body: String,
    val header: Header
)
