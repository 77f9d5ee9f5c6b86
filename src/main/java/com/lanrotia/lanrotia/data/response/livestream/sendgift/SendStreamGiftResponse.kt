/*
 * Wraps a SendGiftResponse body with the shared Header as one gift-send reply.
 */
package com.lanrotia.lanrotia.data.response.livestream.sendgift

import com.lanrotia.lanrotia.data.response.Header

data class SendStreamGiftResponse(
    val body: SendGiftResponse,
    val header: Header
)
