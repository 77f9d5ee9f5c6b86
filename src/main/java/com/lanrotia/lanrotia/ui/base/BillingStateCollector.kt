/*
 * Collects billing states and applies each one to BaseActivity's fields and views. A product list
 * is cached in App and handed to the market adapter. A purchase is sent to purchase validation
 * only under the activity's current conditions. A single item binds the market offer views. A
 * tagged item either opens the limited-offer dialog or buys at once. The click listeners and the
 * tagged path write quantity, priceAmount, priceCurrencyCode and purchaseSources on baseActivity,
 * and the Purchase branch later reads these same fields when it calls setPurchaseValidation.
 */
package com.lanrotia.lanrotia.ui.base

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.ui.market.MarketFragment
import com.lanrotia.lanrotia.ui.market.NewMarketAdapter
import com.lanrotia.lanrotia.util.LimitedOfferDialogManager
import kotlinx.coroutines.flow.FlowCollector

internal class BillingStateCollector(
    private val newMarketAdapter: NewMarketAdapter,
    private val baseActivity: BaseActivity,
) : FlowCollector<BillingResponseState> {
    override suspend fun emit(value: BillingResponseState) {
        if (value is BillingResponseState.BillingResponse) {
            // Replaces the whole cache with a mutable copy, so products from earlier emissions are
            // dropped.
            App.cacheProductDetailsList = value.productDetailsList.toMutableList()
            newMarketAdapter.updateUsers(value.productDetailsList)
        } else if (value is BillingResponseState.Purchase) {
            // Validation needs both: isMarketBuy is false, and a purchase source was recorded
            // earlier, for example by the offer click below.
            if (!MarketFragment.isMarketBuy && baseActivity.purchaseSources != null) {
                Log.i("asdsaf", "2")
                // Only a negative clickedSubPacketIndex lets the purchase through to validation,
                // and the recorded price, currency, campaign and quantity go along with it.
                if (baseActivity.clickedSubPacketIndex < 0) {
                    baseActivity.setPurchaseValidation(
                        value.purchases,
                        baseActivity.priceCurrencyCode,
                        baseActivity.priceAmount,
                        baseActivity.campaignId,
                        baseActivity.quantity,
                        baseActivity.purchaseSources
                    )
                }
            }
        } else if (value is BillingResponseState.SingleItem) {
            // Every item writes to the same views and replaces the same click listener, so with
            // several items only the last one stays visible and clickable.
            for (item in value.productDetailsList) {
                baseActivity.bindingMarket?.tvDesc?.text = item.name
                baseActivity.bindingMarket?.tvOfferPrice?.text =
                    item.oneTimePurchaseOfferDetails?.formattedPrice.toString()
                baseActivity.bindingMarket?.rlOffer?.setOnClickListener {
                    baseActivity.purchaseSources = "offer-3"
                    baseActivity.quantity = baseActivity.extractQuantityNumber(item.name)
                    // Converts micros to units, for example 4_990_000 becomes 4.99. With no
                    // one-time offer this falls back to 0.0.
                    baseActivity.priceAmount =
                        item.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(
                            1_000_000.0
                        )
                            ?: 0.0
                    // A missing offer or currency turns into the string "null" through toString.
                    baseActivity.priceCurrencyCode =
                        item.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                    baseActivity.billingVm.buyProduct(
                        baseActivity,
                        item
                    )
                }
            }
        } else if (value is BillingResponseState.SingleItemWithTag) {
            if (value.TAG == BaseActivity.POPUP_OFFER) {
                // Both blocks go through runOnUiThread in this order, so the dialog is assigned
                // before show reads offerPackDialog.
                baseActivity.runOnUiThread {
                    baseActivity.offerPackDialog =
                        LimitedOfferDialogManager(baseActivity).apply {
                            setOnBuyClickListener(SingleProductPurchaseHandler(baseActivity)::invoke)
                            setOnDismissListener(EmptyAction::invoke)
                        }
                }
                baseActivity.runOnUiThread {
                    // first() throws NoSuchElementException when the list is empty. The same
                    // product supplies the id, description, price and details.
                    baseActivity.offerPackDialog.show(
                        value.productDetailsList
                            .first().productId,
                        value.productDetailsList
                            .first().description,
                        value.productDetailsList
                            .first().oneTimePurchaseOfferDetails?.formattedPrice.toString(),
                        value.productDetailsList.first(),
                    )
                }
            }
            // Checked separately rather than as an else-if, so a tag matching both constants would
            // run both branches.
            if (value.TAG == BaseActivity.TAG_MAIN_SOCKET_OFFER) {
                var item: ProductDetails? = null

                for (i in value.productDetailsList.iterator()) {
                    item = i
                }

                // Only the last product of the list is kept in item
                baseActivity.quantity = baseActivity.extractQuantityNumber(item?.name ?: "")
                baseActivity.priceAmount = item?.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(
                    1_000_000.0
                ) ?: 0.0
                baseActivity.priceCurrencyCode =
                    item?.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()

                // With an empty list the fields are still overwritten, with quantity taken from
                // "", price 0.0 and currency "null", but no purchase starts.
                if (item != null) {
                    baseActivity.billingVm.buyProduct(
                        baseActivity,
                        item
                    )
                }
            }
        }
    }
}
