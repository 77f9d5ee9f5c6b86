/*
 * Callback that hides the web view. It is passed to playGameAnim when a match ends while
 * VoiceChatActivity.created is false.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class VoiceChatActivityEndFirstHideWebView(private val activity: VoiceChatActivity) :
        Function0<Unit> {
          override fun invoke() {
            activity.showWebView(false)
          }
        }
