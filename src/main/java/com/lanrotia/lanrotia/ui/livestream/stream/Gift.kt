/*
 * Holds one gift message: sender, recipient, content, type and gift details.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class Gift(
    val from: String,
    val to: String,
    val content: String,
    val type: String,
    val gift: GiftDetails
)
