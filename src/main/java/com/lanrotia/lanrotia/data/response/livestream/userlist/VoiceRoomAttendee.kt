/*
 * Splits attendees into publishers and subscribers, both empty lists by default.
 */
package com.lanrotia.lanrotia.data.response.livestream.userlist

data class VoiceRoomAttendee(
    val mainPublisherId: Int? = null,
    val publishers: List<UserListResponse> = listOf(),
    val subscribers: List<UserListResponse> = listOf()
)
