/*
 * One user entry: every field but voiceMuted is nullable and defaults to null, while voiceMuted
 * defaults to false.
 */
package com.lanrotia.lanrotia.data.response.livestream.userlist

data class UserListResponse(
    val userId: Int? = null,
    val uuid: String? = null,
    val userName: String? = null,
    val image: String? = null,
    val fav: Boolean? = null,
    val voiceMuted: Boolean = false
)
