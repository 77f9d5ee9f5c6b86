/*
 * Wraps a required PrivateRoomData body, whose two goals may each be null, with a Header.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class PrivateRoomGoalResponse(
    val body: PrivateRoomData,
    val header: Header
)
