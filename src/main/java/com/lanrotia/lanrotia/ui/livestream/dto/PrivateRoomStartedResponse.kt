/*
 * Holds a channel event naming a user; every field is nullable and defaults to null.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class PrivateRoomStartedResponse(
	val eventType: String? = null,
	val channelId: Int? = null,
	val channelName: String? = null,
	val publisherId: Int? = null,
	val userId: Int? = null,
	val userUuid: String? = null,
	val userBadgeLevel: String? = null,
	val agoraUid: Int? = null
)
