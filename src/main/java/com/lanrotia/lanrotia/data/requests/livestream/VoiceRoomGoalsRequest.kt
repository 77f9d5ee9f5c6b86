/*
 * Pairs a required title with an optional voice goal and speaker cap.
 */
package com.lanrotia.lanrotia.data.requests.livestream

data class VoiceRoomGoalsRequest(
    val streamTitle: String,
    val streamGoal: VoiceStreamGoal? = null,
    val maxNbOfSpeakers: Int? = null
)
