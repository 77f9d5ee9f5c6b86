/*
 * Holds only an event type, which is null unless one is given.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class PrivateRoomGoalAddedResponse(
	val eventType: String? = null
)
