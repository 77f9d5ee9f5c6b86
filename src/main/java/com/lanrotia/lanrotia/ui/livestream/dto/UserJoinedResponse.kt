/*
 * Every field is nullable and defaults to null, so any subset can be passed by name; the last four
 * are var and can change after construction.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class UserJoinedResponse(
    val userId: Int? = null,
    val userName: String? = null,
    val userUuid: String? = null,
    val userBadgeLevel: String? = null,
    val userImage: String? = null,
    var messageType: Int? = null,
    var count: Int? = null,
    var label: String? = null,
    var image: String? = null,
)
