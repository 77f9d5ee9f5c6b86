/*
 * Holds one call message with sender, recipient and content, each nullable.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class ReceiverVideoCallMessage(
    var from: String?,
    var to: String?,
    var content: String?
)
