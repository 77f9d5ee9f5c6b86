/*
 * Pairs a Header with a string body that can never be null.
 */
package com.lanrotia.lanrotia.data.response.v2

import com.lanrotia.lanrotia.data.response.Header

data class EndMatchResponse(
    val body : String,
    val header: Header
)
