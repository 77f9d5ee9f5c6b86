/*
 * Holds one call socket message: its from and to parties, content, type and a Gift.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat.component

data class Content(
    val from: String,
    val to: String,
    val content: String,
    val type: String,
    val gift: Gift
)
