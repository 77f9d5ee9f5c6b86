/*
 * Reloads the product list from the API using the device's current default language code, such as
 * "en".
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import java.util.Locale

/**
 * Ürün listesini cihazın diliyle yeniden getirir.
 */
internal class ProductRefreshAction(
    private val fragment: VoiceRoomFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.billingVm.getProductFromApi(Locale.getDefault().language)
    }
}
