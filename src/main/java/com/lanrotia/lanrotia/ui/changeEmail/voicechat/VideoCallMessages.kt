/*
 * One video call chat message with its sender's name, photo, id and time.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class VideoCallMessages(
    val username: String,
    val messageText: String,
    val userPhotoUrl: String,
    val userUuid: String,
    val timestamp: Long,
)
