/*
 * Body of GoalsVoiceRoomResponse: a stream title plus its list of Goal entries.
 */
package com.lanrotia.lanrotia.data.response.livestream.goals

data class Goals(
    val goals: List<Goal>,
    val streamTitle: String
)
