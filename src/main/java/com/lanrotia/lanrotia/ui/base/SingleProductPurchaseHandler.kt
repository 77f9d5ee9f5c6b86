/*
 * Stores the price, currency and quantity of a one-time product on the activity and tags the
 * purchase source. It then starts the purchase through billingVm.
 */
package com.lanrotia.lanrotia.ui.base

import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment

class SingleProductPurchaseHandler(
    private val baseActivity: BaseActivity

) {
    operator fun invoke(id: String, productInfo: ProductDetails) {
        baseActivity.priceCurrencyCode = productInfo.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
        // Micros are converted to units, so 4990000 becomes 4.99. A missing offer yields 0.0.
        baseActivity.priceAmount =
            (productInfo.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L) / 1_000_000.0
        baseActivity.quantity = baseActivity.extractQuantityNumber(productInfo.name)
        ChatDetailFragment.setPurchaseSource("limited-for-you-popup")
        baseActivity.billingVm.buySingleProduct(baseActivity, id)
    }
}
