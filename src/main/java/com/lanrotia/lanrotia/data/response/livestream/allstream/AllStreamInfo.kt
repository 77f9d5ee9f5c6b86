/*
 * Describes one stream entry, with its channel, profile, room flags and counts; the private room
 * info is its only nullable field, so readers must handle its absence.
 */
package com.lanrotia.lanrotia.data.response.livestream.allstream

data class AllStreamInfo(
    val agoraUid: Int,
    val channelId: Int,
    val channelName: String,
    val prsInfo: PrivateRoom?,
    val profile: Profile,
    val premiumRoom: Boolean,
    val privateRoom: Boolean,
    val startedAt: Long,
    val streamTitle: String,
    val subscriberCount: Int,
    val userName: String,
    val uuid: String
)
