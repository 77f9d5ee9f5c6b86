/*
 * Empty callback passed where the match-canceled animation needs no first action.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

object VideoChatCancelMatchNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
