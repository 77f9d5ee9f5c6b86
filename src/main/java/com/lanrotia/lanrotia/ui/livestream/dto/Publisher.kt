/*
 * Holds one live-stream publisher as an immutable value: identity, display fields, Agora uid, RTC
 * token and Channel list.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class Publisher(
    val agoraUid: Int,
    val channels: List<Channel>,
    val userBadgeLevel: String,
    val userChannelName: String,
    val userId: Int,
    val userImage: String,
    val userName: String,
    val userRtcToken: String,
    val userUuid: String
)
