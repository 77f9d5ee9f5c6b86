/*
 * Holds one channel event naming a single user by id, uuid, name and image, plus subscriber
 * counts.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class NewVoiceRoomPublisher(
	val eventType: String,
	val channelId: Int,
	val heartbeatIntervalInSecs: Int,
	val msgTimestamp: Long,
	val subscriberCount: Int,
	val liveSubscriberCount: Int,
	val userId: Int,
	val userUuid: String,
	val userName: String,
	val userImage: String,
)
