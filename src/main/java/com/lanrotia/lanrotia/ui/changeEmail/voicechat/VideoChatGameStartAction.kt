/*
 * Switches the call screen into game mode by showing the web view and hiding the game logo.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

class VideoChatGameStartAction(private val activity: VideoChatActivity) : () -> Unit {
    override fun invoke() {
        activity.toggleWebView(true)
        activity.binding.callComponent.visibleGameLogo(false)
    }
}
