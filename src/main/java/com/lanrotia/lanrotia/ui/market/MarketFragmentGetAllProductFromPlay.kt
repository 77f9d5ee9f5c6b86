/*
 * Collects billing events from the billing view model and updates the market screen for each kind
 * of event. A product list replaces the static product cache and feeds the adapter, then the
 * forced loading state is cleared. A purchase is passed to setPurchaseValidation together with the
 * price, currency, campaign, quantity and source held in MarketFragment's companion fields. A
 * single-item result fills the offer card and sets its click handler, which writes those same
 * companion fields before starting the purchase. Those fields therefore carry the offer's details
 * from the click to the later Purchase event.
 */
package com.lanrotia.lanrotia.ui.market

import android.util.Log
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/**
 * This suspends while collecting billingEvent, so it has to be called from a coroutine, and each
 * event is handled in the order it is emitted.
 */
suspend fun MarketFragment.getAllProductFromPlay() {
    billingVm.billingEvent.collect { billingResponse ->
        when (billingResponse) {
            is BillingResponseState.Loading -> {
                Log.i("devtst","sx1")
            }

            is BillingResponseState.Error -> {
                Log.i("devtst","sx2")
            }

            is BillingResponseState.BillingSubsResponse -> {

            }

            is BillingResponseState.SingleItemWithTag -> {

            }

            is BillingResponseState.BillingResponse -> {
                activity?.runOnUiThread {
                    // The fade-in plays only when no products were cached, so a list that is
                    // already cached is not animated again.
                    if (MarketFragment.cacheProductDetailsList.size < 1) {
                        YoYo.with(Techniques.FadeIn)
                            .duration(1000)
                            .repeat(0)
                            .playOn(binding?.rvMarket)
                    }
                }
                MarketFragment.cacheProductDetailsList = billingResponse.productDetailsList
                newMarketAdapter.updateUsers(billingResponse.productDetailsList)
                newMarketAdapter.showInitialItems(6)
                marketVm.loadingStateUtil.loadingStateForce.postValue(false)
            }

            is BillingResponseState.Purchase -> {
                Log.i("devtst","sx3")
                // Purchases whose source is market-1-sub or market-2-sub are not validated in this
                // branch; every other source, including offer-2, is validated here.
                if (MarketFragment.purchaseSource != "market-1-sub" && MarketFragment.purchaseSource != "market-2-sub") {
                    setPurchaseValidation(
                        billingResponse.purchases,
                        MarketFragment.priceCurrencyCode,
                        MarketFragment.priceAmount,
                        MarketFragment.campaignId,
                        MarketFragment.quantity,
                        billingVm,
                        "${MarketFragment.purchaseSource}"
                    )
                }
            }
            is BillingResponseState.SingleItem ->{

                Log.i("devtst","sx4")
                // Each pass writes to the same views and listener, so when several products
                // arrive, the last one is what the offer card shows and buys.
                for (productDetail in billingResponse.productDetailsList) {
                    Log.i("devtst","s4")
                    binding?.tvDesc?.text = productDetail.name
                    binding?.tvOfferPrice?.text = "${productDetail.oneTimePurchaseOfferDetails?.formattedPrice}"
                    binding?.rlOffer?.setOnClickListener {
                        MarketFragment.campaignId = MarketFragment.campaignIdOfferCache
                        MarketFragment.purchaseSource = "offer-2"
                        MarketFragment.quantity = extractQuantityNumber(productDetail.name)
                        // priceAmountMicros counts millionths of the currency unit, so 4990000
                        // becomes 4.99. A missing offer gives 0.0.
                        MarketFragment.priceAmount = productDetail.oneTimePurchaseOfferDetails?.let { it.priceAmountMicros / 1000000.0 } ?: 0.0
                        MarketFragment.priceCurrencyCode = "${productDetail.oneTimePurchaseOfferDetails?.priceCurrencyCode}"
                        billingVm.buyProduct(requireActivity(), productDetail)
                    }
                }

            }
            is BillingResponseState.PurchaseHistory ->{
                Log.i("devtst","sx5")
            }
        }
    }
}
