/*
 * Describes one user in a section: the agoraUid, channel id and name, stream title, user name,
 * uuid and a Profile.
 */
package com.lanrotia.lanrotia.data.response.bohoclub

import com.lanrotia.lanrotia.data.response.Profile

data class User(
    val agoraUid: Int,
    val channelId: Int,
    val channelName: String,
    val profile: Profile,
    val streamTitle: String,
    val userName: String,
    val uuid: String
)
