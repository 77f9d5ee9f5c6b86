/*
 * Describes one packet: its product id and sku, price, currency and payment method, the credits,
 * minutes and message count it grants, and an optional animation URL.
 */
package com.lanrotia.lanrotia.data.response

data class SubsPackets(
    val credits: Int,
    val productId: String,
    val amount: Double,
    val paymentMethod: String,
    val chatMsgCount: Int,
    val sku: String,
    val minutes: Int,
    val animationUrl: String?,
    val currency: String
)
