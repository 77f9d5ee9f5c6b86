/*
 * Empty first callback for the creator side's match-end animation.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal object MatchEndLoserNoop : () -> Unit {
    override fun invoke() {}
}
