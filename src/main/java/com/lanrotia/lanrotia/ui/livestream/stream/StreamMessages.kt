/*
 * One live stream chat message with its sender's name, photo url and uuid.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class StreamMessages(
    val username: String,
    val messageText: String,
    val userPhotoUrl: String,
    val userUuid: String,
    val timestamp: Long,
)
