/*
 * Callback for the match-closed animation that hides both the activity's web view and its game
 * logo.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class VoiceChatActivityClosedHideAll(private val activity: VoiceChatActivity) :
  Function0<Unit> {
  override fun invoke() {
    activity.showWebView(false)
    activity.visibleGameLogo(false)
  }
}
