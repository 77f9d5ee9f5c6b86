/*
 * Boolean callback whose invoke ignores the result and does nothing.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

object SetGiftCallback: OnCallback<Boolean> {
    override fun invoke(it: Boolean) {
    }
}
