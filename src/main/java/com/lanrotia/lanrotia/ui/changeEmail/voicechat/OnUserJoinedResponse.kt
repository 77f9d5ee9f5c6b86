/*
 * Records the uid and elapsed value reported when a user joins.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class OnUserJoinedResponse(
    val uid: Int,
    val elapsed: Int
) {
}
