/*
 * Empty first callback for the non-creator side's match-end animation.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal object MatchEndWinnerNoop : () -> Unit {
    override fun invoke() {}
}
