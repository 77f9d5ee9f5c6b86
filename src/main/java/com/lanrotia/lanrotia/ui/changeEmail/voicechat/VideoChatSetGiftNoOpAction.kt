/*
 * Empty callback for places that need a (Boolean) -> Unit.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

object VideoChatSetGiftNoOpAction : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
    }
}
