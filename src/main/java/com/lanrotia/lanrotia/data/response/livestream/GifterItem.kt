/*
 * Gift with its sender's details; only count is var, so it can change in place.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class GifterItem(
    var count: Int,
    val image: String,
    val label: String,
    val productCode: String,
    val userImage: String,
    val userName: String,
    val userUuid: String
)
