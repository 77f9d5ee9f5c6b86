/*
 * Empty callback passed where the game-start animation needs no second action.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

object VideoChatGameStartNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
