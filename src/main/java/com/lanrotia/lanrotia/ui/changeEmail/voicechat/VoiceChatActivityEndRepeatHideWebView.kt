/*
 * Callback that hides the web view. It is passed to playGameAnim when a match ends while created
 * is true.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class VoiceChatActivityEndRepeatHideWebView(private val activity: VoiceChatActivity) :
  Function0<Unit> {
  override fun invoke() {
    activity.showWebView(false)
  }
}
