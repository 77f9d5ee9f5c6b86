/*
 * Returns a handler that, for a chosen product, clears any pending gift code, fills billingRequest
 * with the matching product's price data and starts its purchase through billingVm.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest

internal inline fun LiveStreamActivity.billingProductHandler(
    state: BillingResponseState.BillingResponse
): (ProductDetails) -> Unit = { productData ->
    if (LiveStreamActivity.giftProductCode != null) {
        // Cleared so that giftSendAndCampaign will not send a gift for this code.
        LiveStreamActivity.giftProductCode = null
    }
    val filtered = state.productDetailsList.filter { it.productId == productData.productId }
    billingRequest = BuyValidationRequest()
    filtered.forEach { pd ->
        billingRequest?.apply {
            val offerDetails = pd.oneTimePurchaseOfferDetails
            productId = pd.productId
            currency = offerDetails?.priceCurrencyCode.toString()
            // Micros are millionths of a currency unit, so 4990000 gives 4.99; a missing offer
            // gives 0.0.
            amount = offerDetails?.priceAmountMicros?.div(1000000.00) ?: 0.0
            purchaseSource = "stream-market"
        }

        billingVm.buySingleProduct(this, pd.productId)
    }
}
