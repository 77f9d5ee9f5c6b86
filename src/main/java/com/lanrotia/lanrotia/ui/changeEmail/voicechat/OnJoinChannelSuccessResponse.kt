/*
 * Carries the uid, elapsed value and nullable channel name on a channel join.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class OnJoinChannelSuccessResponse(
    val uid: Int,
    val elapsed: Int,
    val channel: String?
) {
}
