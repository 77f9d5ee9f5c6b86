/*
 * Carries the settings for joining a voice room: the token, channel and uid used to connect, the
 * room's limits and intervals, the stream details and data about the main streamer.
 */
package com.lanrotia.lanrotia.ui.voiceroom.dto

import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.UserType

/**
 * The intervals, speaker limit, target and goal are nullable strings, so callers must parse them
 * and handle null. The role is a UserType, not a Boolean. mainStreamerUid defaults to "" and isFav
 * to false.
 */
data class VoiceRoomInfo(
  var rtcToken: String,
  var channelName: String,
  var agoraUid: String,
  val channelId: String,
  val heartbeatIntervalInSecs: String?,
  val nudityCheckIntervalInSecs: String?,
  val maxNbOfSpeakers: String?,
  val streamTarget: String?,
  val streamGoal: String?,
  var isBroadcaster: UserType,
  val selectedGift: String?,
  val streamTitle: String?,
  var mainStreamerName: String?,
  var mainStreamerId: String?,
  val mainStreamerUrl: String?,
  var mainStreamerUid: String? = "",
  var isFav: Boolean? = false
)
