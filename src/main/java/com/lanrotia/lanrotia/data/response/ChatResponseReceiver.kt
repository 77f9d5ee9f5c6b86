/*
 * Holds one received chat message with its from, to, content, type and gift, all declared
 * non-null.
 */
package com.lanrotia.lanrotia.data.response

class ChatResponseReceiver(
    var from: String,
    var to: String,
    var content: String,
    var type: String,
    var gift: Gift
)
