/*
 * Dismisses the gift dialog, if there is one, when the adapter reports a sent gift. A false value
 * does nothing.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

internal class VoiceChatActivityGiftAdapterCallback(private val activity: VoiceChatActivity) :
  Function1<Boolean, Unit> {
    override fun invoke(isSend: Boolean) {
        if (isSend) {
            activity.giftDialog?.dismiss()
        }
    }
}
