/*
 * One speaker in the room with mic status; volume defaults to zero.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

data class Publisher(
    val username: String,
    val profileImageUrl: String,
    val isMicOn: Boolean,
    val userId:String,
    val volume: Int = 0
)
