package com.lanrotia.lanrotia.ui.voiceroom.companent

/**
 * Defaults describe an unmuted, non-host participant with no gifts.
 */
data class Participant(
    val id: String,
    val name: String,
    val profilePicUrl: String,
    val isMuted: Boolean = false,
    val isHost: Boolean = false,
    val giftCount: Int = 0
)
