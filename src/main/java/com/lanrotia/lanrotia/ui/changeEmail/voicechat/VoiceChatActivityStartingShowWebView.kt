/*
 * Callback for the starting animation that shows the web view.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class VoiceChatActivityStartingShowWebView(private val activity: VoiceChatActivity) :
  Function0<Unit> {
  override fun invoke() {
    activity.showWebView(true)
  }
}
