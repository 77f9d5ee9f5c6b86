/*
 * Closing callback for the creator side's match-end animation: hides the game web view and shows
 * the game logo.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class MatchEndLoserDismiss(private val activity: VideoChatActivity) : () -> Unit {
    override fun invoke() {
        activity.toggleWebView(false)
        activity.binding.callComponent.visibleGameLogo(true)
    }
}
