/*
 * Holds one message's sender, recipient, content, type, gift image path and translated text, all
 * nullable.
 */
package com.lanrotia.lanrotia.data.response

data class ReceiverMessage(
    var from: String?,
    var to: String?,
    var content: String?,
    var type: String?,
    var giftImagePath: String?,
    var translated_content: String?
)
