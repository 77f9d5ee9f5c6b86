/*
 * Shared callback that does nothing, for places that require a () -> Unit.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

object VideoChatNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
