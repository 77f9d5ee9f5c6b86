/*
 * Pairs a user's uid with whether their video is muted.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class OnUserMuteVideoResponse(
    val uid : Int,
    val muted : Boolean
) {
}
