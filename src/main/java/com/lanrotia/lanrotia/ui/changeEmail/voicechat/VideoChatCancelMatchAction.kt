/*
 * Restores the call screen after a cancelled match by hiding the web view and showing the game
 * logo again.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

class VideoChatCancelMatchAction(private val activity: VideoChatActivity) : () -> Unit {
    override fun invoke() {
        activity.toggleWebView(false)
        activity.binding.callComponent.visibleGameLogo(true)
    }
}
