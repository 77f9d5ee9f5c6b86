/*
 * Wraps a single integer state value for a left-channel event.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class LeavedChannel(
    val state : Int
) {
}
