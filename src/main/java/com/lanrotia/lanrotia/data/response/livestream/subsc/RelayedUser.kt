/*
 * Holds one user's channel, profile and identity fields, all required and non-null.
 */
package com.lanrotia.lanrotia.data.response.livestream.subsc

data class RelayedUser(
    val channelName: String,
    val profileImage: String,
    val userBadgeLevel: String,
    val userId: Int,
    val userName: String,
    val uuid: String,
)
