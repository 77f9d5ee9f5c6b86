/*
 * Holds one audience member's identity; country is typed Any, so its shape is unchecked.
 */
package com.lanrotia.lanrotia.data.response.livestream.streaminginfo

data class Audience(
    val agoraUid: Int,
    val country: Any,
    val gender: String,
    val image: String,
    val userName: String,
    val uuid: String
)
