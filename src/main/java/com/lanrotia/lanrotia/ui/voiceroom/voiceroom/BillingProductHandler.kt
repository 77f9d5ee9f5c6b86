/*
 * Starts a purchase for the chosen product: it clears any pending gift code, rebuilds the shared
 * validation request from the matching product details, and launches the billing flow for each
 * match.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest

/**
 * Seçilen ürünü [BillingResponseState.BillingResponse] listesinde bulur, satın alma
 * doğrulama isteğini hazırlar ve satın alma akışını başlatır.
 */
internal class BillingProductHandler(
    private val state: BillingResponseState.BillingResponse,
    private val fragment: VoiceRoomFragment,
) : (ProductDetails) -> Unit {
    override fun invoke(productData: ProductDetails) {
        // A purchase started here carries no pending gift code.
        if (VoiceRoomFragment.giftProductCode != null) VoiceRoomFragment.giftProductCode = null
        val selectedProductList =
            state.productDetailsList.filter { it.productId == productData.productId }
        // A fresh request is made on each call, and each match overwrites its fields just before
        // its own purchase is launched.
        VoiceRoomFragment.billingRequest = BuyValidationRequest()
        selectedProductList.forEach { data ->
            VoiceRoomFragment.billingRequest?.apply {
                productId = data.productId
                currency = data.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                // Converts micros to units, so 4_990_000 micros gives 4.99 and a missing offer
                // gives 0.0.
                amount = (data.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L) / 1_000_000.0
                purchaseSource = "voice-room-market"
            }
            fragment.billingVm.buyProduct(fragment.requireActivity(), data)
        }
    }
}
