/*
 * Holds one publisher's name, uuid, agoraUid and nested profile.
 */
package com.lanrotia.lanrotia.ui.voiceroom.dto

data class PublisherInfo(
    val userName: String,
    val uuid: String,
    val agoraUid: Int,
    val profile: PublisherProfile
)
