/*
 * Callback for the match-closed animation that makes the activity's game logo visible.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class VoiceChatActivityClosedShowLogo(private val activity: VoiceChatActivity) :
  Function0<Unit> {
  override fun invoke() {
    activity.visibleGameLogo(true)
  }
}
