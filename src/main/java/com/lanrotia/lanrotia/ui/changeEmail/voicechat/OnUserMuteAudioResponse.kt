/*
 * Pairs a user's uid with whether their audio is muted.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class OnUserMuteAudioResponse(
    val uid: Int,
    val muted: Boolean
) {
}
