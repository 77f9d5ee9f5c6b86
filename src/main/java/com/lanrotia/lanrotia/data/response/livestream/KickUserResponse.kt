/*
 * String body plus a Header imported from data.response, not the Header in this package.
 */
package com.lanrotia.lanrotia.data.response.livestream

import com.lanrotia.lanrotia.data.response.Header

data class KickUserResponse(
    val body: String,
    val header: Header
)
