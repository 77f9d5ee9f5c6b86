/*
 * Callback for the starting animation that hides the game logo.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class VoiceChatActivityStartingHideLogo(private val activity: VoiceChatActivity) :
  Function0<Unit> {
  override fun invoke() {
    activity.visibleGameLogo(false)
  }
}
