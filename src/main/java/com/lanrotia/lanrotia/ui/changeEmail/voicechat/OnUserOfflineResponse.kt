/*
 * Records the uid and integer reason reported when a user goes offline.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class OnUserOfflineResponse(
    val uid: Int,
    val reason : Int
) {
}
