/*
 * Holds one socket event's channel and user details; every field is nullable and defaults to null,
 * so a payload may omit any of them.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class Publishers(
    val eventType: String? = null,

    val channelId: Int? = null,
    val channelName: String? = null,

    val userId: Int? = null,
    val userName: String? = null,
    val userUuid: String? = null,

    val achievedGoals: List<AchievedGoalData>? = null
)
