/*
 * Holds one gift entry with its credit cost, image, label and product identifiers.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class StreamGiftItem(
    val credits: Int,
    val image: String,
    val label: String,
    val productCode: String,
    val productId: Int
)
