/*
 * Pairs an Apple SKU string with a Google SKU string; both are required.
 */
package com.lanrotia.lanrotia.data.response

data class PacketMarket(
    val sku_apple: String,
    val sku_google: String
)
