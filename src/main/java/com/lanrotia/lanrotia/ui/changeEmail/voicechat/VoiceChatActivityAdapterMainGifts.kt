/*
 * Builds a new gift adapter over an empty mutable list each time it is invoked.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal object VoiceChatActivityAdapterMainGifts : Function0<VideoCallGiftAdapter> {
  override fun invoke(): VideoCallGiftAdapter = VideoCallGiftAdapter(arrayListOf())
}
