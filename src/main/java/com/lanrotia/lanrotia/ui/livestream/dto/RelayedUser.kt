package com.lanrotia.lanrotia.ui.livestream.dto

/**
 * Describes a relayed user; all six fields are required and non-null, without defaults.
 */
data class RelayedUser(
    val channelName: String,
    val profileImage: String,
    val userBadgeLevel: String,
    val userId: Int,
    val userName: String,
    val uuid: String
)
