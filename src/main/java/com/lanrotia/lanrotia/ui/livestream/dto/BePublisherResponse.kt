/*
 * Carries a publisher event's channel and user details; every field is required and non-null.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class BePublisherResponse(
    val eventType: String,
    val channelId: Int,
    val channelName: String,
    val userId: Int,
    val userName: String,
    val userUuid: String
)
