/*
 * Pairs a response Header with one VoiceRoomAttendee as its body.
 */
package com.lanrotia.lanrotia.data.response.livestream.userlist

import com.lanrotia.lanrotia.data.response.Header

data class VoiceRoomAttendeeResponse (
    val body: VoiceRoomAttendee,
    val header: Header
)
