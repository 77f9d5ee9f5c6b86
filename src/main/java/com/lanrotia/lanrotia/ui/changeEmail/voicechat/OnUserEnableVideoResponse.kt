/*
 * Pairs a user's uid with whether their video is enabled.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class OnUserEnableVideoResponse(
    val uid: Int,
    val enabled: Boolean
) {
}
