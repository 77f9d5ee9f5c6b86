/*
 * Fetches info for one product under a campaign tag, passing the id as a one-element list.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

/**
 * Verilen ürünün bilgisini kampanya etiketiyle birlikte getirir.
 */
internal class SingleProductTagAction(
    private val fragment: VoiceRoomFragment,
) : (String, String) -> Unit {
    override fun invoke(productId: String, campaignId: String) {
        fragment.billingVm.getSingleProductInfoWithTag(listOf(productId), campaignId)
    }
}
