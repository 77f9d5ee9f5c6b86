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
) {
    /**
     * The voice room screen's form: fav and isLocal are not kept, and a non-zero isMuted means
     * muted.
     */
    constructor(
        userId: String, userName: String, userImage: String, isMuted: Int, fav: Boolean, isLocal: Boolean
    ) : this(id = userId, name = userName, profilePicUrl = userImage, isMuted = isMuted != 0)
}
