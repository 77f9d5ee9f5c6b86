/*
 * Sends a voice-room gift with the given product code unless the current user is the room's
 * broadcaster.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest

/**
 * Kullanıcı yayıncı değilse verilen ürün koduyla hediye gönderir.
 */
internal class GiftProductAction(
    private val fragment: VoiceRoomFragment,
) : (String) -> Unit {
    override fun invoke(productCode: String) {
        // Also sends when room info is null, since null never equals BROADCASTER.
        if (VoiceRoomFragment.voiceRoomInfo?.isBroadcaster != UserType.BROADCASTER) {
            fragment.viewModel.sendVoiceRoomGifts(SendStreamGiftRequest(productCode))
        }
    }
}
