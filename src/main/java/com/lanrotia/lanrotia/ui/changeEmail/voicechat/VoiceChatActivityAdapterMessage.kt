/*
 * Builds a new chat message adapter over an empty mutable list each time it is invoked.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal object VoiceChatActivityAdapterMessage : Function0<VideoCallChatMessageAdapter> {
  override fun invoke(): VideoCallChatMessageAdapter = VideoCallChatMessageAdapter(arrayListOf())
}
