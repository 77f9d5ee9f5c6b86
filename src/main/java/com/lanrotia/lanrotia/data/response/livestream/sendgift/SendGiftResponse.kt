/*
 * Result of sending a gift, with its gift and market product codes and a success flag.
 */
package com.lanrotia.lanrotia.data.response.livestream.sendgift

data class SendGiftResponse(
    val giftProductCode: String,
    val success: Boolean,
    val marketProductCode: String
)
