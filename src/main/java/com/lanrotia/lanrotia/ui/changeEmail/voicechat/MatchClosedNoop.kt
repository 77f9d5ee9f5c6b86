/*
 * Empty callback passed first to the match-closed animation.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal object MatchClosedNoop : () -> Unit {
    override fun invoke() {}
}
