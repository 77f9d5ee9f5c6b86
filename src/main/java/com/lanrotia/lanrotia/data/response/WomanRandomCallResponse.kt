/*
 * Token, channelName and uid all default to null, so each needs checking.
 */
package com.lanrotia.lanrotia.data.response

data class WomanRandomCallResponse(
    val token: String? = null,
    val channelName: String? = null,
    val uid: Int? = null
)
