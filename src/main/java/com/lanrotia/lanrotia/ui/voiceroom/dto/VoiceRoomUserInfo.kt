/*
 * One voice-room user, held in read-only properties; isMuted has no default, so every caller must
 * supply it.
 */
package com.lanrotia.lanrotia.ui.voiceroom.dto

data class VoiceRoomUserInfo(
  val id: String,
  val username: String,
  val isMuted: Boolean,
  val profileImageUrl: String,
)
