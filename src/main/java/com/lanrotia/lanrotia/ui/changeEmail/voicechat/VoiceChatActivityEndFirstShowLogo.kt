/*
 * Callback that shows the game logo. It is passed to playGameAnim when a match ends while
 * VoiceChatActivity.created is false.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class VoiceChatActivityEndFirstShowLogo(private val activity: VoiceChatActivity) :
        Function0<Unit> {
          override fun invoke() {
            activity.visibleGameLogo(true)
          }
        }
