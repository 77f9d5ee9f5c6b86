package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest

/**
 * Bekleyen bir hediye ürün kodu varsa hediyeyi gönderir ve kampanyaları yeniler.
 */
internal class GiftCampaignAction(
    private val fragment: VoiceRoomFragment,
) : () -> Unit {
    override fun invoke() {
        VoiceRoomFragment.giftProductCode?.let { code ->
            fragment.viewModel.sendVoiceRoomGifts(SendStreamGiftRequest(code.toString()))
        }
        // Campaigns are refreshed whether or not a gift code was pending.
        fragment.viewModel.getCampaign()
    }
}
