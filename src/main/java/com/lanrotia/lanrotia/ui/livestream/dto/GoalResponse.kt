/*
 * Carries the goals a user achieved. Every property defaults to null, so achievedGoals may be null
 * rather than empty.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class GoalResponse(
    val eventType: String? = null,
    val channelId: Int? = null,
    val channelName: String? = null,
    val userId: Int? = null,
    val userName: String? = null,
    val userUuid: String? = null,
    val achievedGoals: List<AchievedGoalData>? = null
)
