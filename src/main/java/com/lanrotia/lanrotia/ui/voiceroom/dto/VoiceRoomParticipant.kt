/*
 * One voice-room member, held in read-only properties; when omitted, isMicOn defaults to true and
 * isHost to false.
 */
package com.lanrotia.lanrotia.ui.voiceroom.dto

data class VoiceRoomParticipant(
  val userId: String,
  val username: String,
  val profileImageUrl: String,
  val isMicOn: Boolean = true,
  val isHost: Boolean = false,
)
