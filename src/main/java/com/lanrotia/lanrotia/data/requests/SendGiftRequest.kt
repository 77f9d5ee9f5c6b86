/*
 * Names the product to send and the target user's uuid, both nullable.
 */
package com.lanrotia.lanrotia.data.requests

class SendGiftRequest {
    var productId: String? = null
    var targetUserUuid: String? = null
}
