/*
 * Every one of the seventeen fields is nullable and defaults to null, so callers may pass any
 * subset by name.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class UserLeftrResponse(
    val eventType: String? = null,
    val channelId: Int? = null,
    val channelName: String? = null,
    val userId: Int? = null,
    var userName: String? = null,
    var userUuid: String? = null,
    var userBadgeLevel: String? = null,
    var subscriberCount: Int? = null,
    var userImage: String? = null,
    val nudity: Boolean? = null,
    val publisherRtcToken: String? = null,
    val nudityCheckIntervalInSecs: Int? = null,
    val heartbeatIntervalInSecs: String? = null,
    val publishers: String? = null,
    val publisherId: Int? = null,
    val agoraUid: Int? = null,
    val reason: String? = null,

    )
