/*
 * Carries one live-stream event, tagged by eventType, with publisher details, Agora settings and a
 * reason.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

/**
 * Every field defaults to null, so callers must null-check each; user fields are var and can be
 * reassigned.
 */
data class PublisherResponse(
	val eventType: String? = null,
	val channelId: Int? = null,
	val channelName: String? = null,
	val userId :Int? = null,
	var userName: String? = null,
	var userUuid: String? = null,
	var userBadgeLevel: String? = null,
	var subscriberCount: Int? = null,
	var userImage: String? = null,

	//Agora args
	val nudity: Boolean? = null,
	val publisherRtcToken: String? = null,
	val nudityCheckIntervalInSecs: Int? = null,
	val heartbeatIntervalInSecs: String? = null,
	val publishers: String? = null,
	val agoraUid: Int? = null,

	val reason: String? = null
)
