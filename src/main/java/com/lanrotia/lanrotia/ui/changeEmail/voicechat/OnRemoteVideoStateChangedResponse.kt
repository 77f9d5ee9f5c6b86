/*
 * Bundles uid, state, reason and elapsed integers for a remote video state change.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class OnRemoteVideoStateChangedResponse(
    val uid: Int,
    val state: Int,
    val reason: Int,
    val elapsed: Int
) {
}
