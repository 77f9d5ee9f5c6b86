/*
 * Holds a response made of a required header and an optional list of sections, which is null when
 * absent.
 */
package com.lanrotia.lanrotia.data.response.bohoclub

import com.lanrotia.lanrotia.data.response.Header

data class BohoClubResponse(
    val body: List<BohoClubResponseItem>? = null,
    val header: Header
)
