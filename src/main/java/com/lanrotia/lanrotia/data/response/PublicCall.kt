package com.lanrotia.lanrotia.data.response

/** Which calls a user takes from anyone (read before opening a call from a free-message trigger). */
data class PublicCall(
    var can_video: Boolean? = null
)
