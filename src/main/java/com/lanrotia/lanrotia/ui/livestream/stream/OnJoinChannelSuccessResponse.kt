/*
 * Holds a uid, an elapsed count and an optional channel name.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class OnJoinChannelSuccessResponse(
    val uid: Int,
    val elapsed: Int,
    val channel: String?
)
