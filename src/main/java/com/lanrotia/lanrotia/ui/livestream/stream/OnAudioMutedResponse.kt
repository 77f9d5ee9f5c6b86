/*
 * Holds a user number and a muted flag as one immutable value.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class OnAudioMutedResponse(
    val user: Int,
    val muted: Boolean
)
