/*
 * Holds one chat message event; every field except timer is nullable and defaults to null.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

/**
 * timer is mutable and, unless passed in, takes the construction time in epoch milliseconds, so it
 * also affects equality.
 */
data class ChatMsgResponse(
    val eventType: String? = null,
    val channelId: Int? = null,
    val channelName: String? = null,
    val userId: Int? = null,
    val userUuid: String? = null,
    val userName: String? = null,
    val userBadgeLevel: String? = null,
    val profileImg: String? = null,
    val content: String? = null,
    var timer: Long = System.currentTimeMillis()
)
