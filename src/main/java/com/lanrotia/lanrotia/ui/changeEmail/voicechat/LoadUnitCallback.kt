/*
 * No-argument callback whose invoke does nothing.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

object LoadUnitCallback: OnVoidCallback {
    override fun invoke() {
    }
}
