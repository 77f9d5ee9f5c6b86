/*
 * Like GoalsResponse, but its body is one Goals object, not a list.
 */
package com.lanrotia.lanrotia.data.response.livestream.goals

data class GoalsVoiceRoomResponse(
    val body: Goals,
    val header: Header
)
