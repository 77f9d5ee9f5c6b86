/*
 * Carries a close-dialog flag, with a timestamp that defaults to construction time in epoch
 * milliseconds.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class SendEvent(
    val closeDialog: Boolean,
    val timestamp: Long? = System.currentTimeMillis() // optional
)
