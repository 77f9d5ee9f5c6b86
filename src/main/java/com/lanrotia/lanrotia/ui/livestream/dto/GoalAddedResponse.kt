/*
 * Carries a goal-added event. Every property is nullable and defaults to null, so any missing key
 * simply stays null.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class GoalAddedResponse(
    val eventType: String? = null,
    val channelId: Int? = null,
    val channelName: String? = null,
    val userId: Int? = null,
    val goalType: Int? = null,
    val goalTarget: Int? = null,
    val giftProductId: Long? = null,
    val goalDescription: String? = null
)
