/*
 * Pairs a list of GifterItem entries, as the body, with a Header.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class SeeGiftResponse(
    val body: List<GifterItem>,
    val header: Header
)
