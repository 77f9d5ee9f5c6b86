/*
 * Holds one user record from a random-match result; profile details sit in a nested object.
 */
package com.lanrotia.lanrotia.data.response.randommatch

/**
 * Every property is nullable, so callers must handle any missing value.
 */
data class RandomMatchUser(
    val id: Int?,
    val uuid: String?,
    val userName: String?,
    val blocked: Boolean?,
    val profile: RandomMatchUserProfile?,
    val fav: Boolean?,
    val blockedByUser: String?,
    val streamInfo: String?,
    val userLabel: String?,
    val userOrder: String?,
    val userSource: Int?,
    val voiceRoomInfo: String?
)
