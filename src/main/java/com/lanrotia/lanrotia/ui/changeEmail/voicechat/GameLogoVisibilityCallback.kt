/*
 * Sets the game logo's visibility on the UI thread: only true shows it, while false and null both
 * hide it.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

class GameLogoVisibilityCallback(
    private val activity: VoiceChatActivity
): OnCallback<Boolean?> {
    override fun invoke(it: Boolean?) {
        activity.runOnUiThread {
            when (it) {
                false -> activity.visibleGameLogo(false)
                true -> activity.visibleGameLogo(true)
                else -> activity.visibleGameLogo(false)
            }
        }
    }
}
