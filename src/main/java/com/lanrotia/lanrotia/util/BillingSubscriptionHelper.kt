/*
 * Wraps the Play Billing client for subscription products. establishConnection builds the client,
 * connects, and retries after disconnects; each successful setup immediately looks up the user's
 * existing subscriptions. queryProducts caches product details that startPurchaseFlow searches, so
 * it must complete before a purchase can start. Existing purchases are enriched with price data
 * from one detail query each and reported together once every query has answered. Every outcome,
 * success or failure, goes to the one BillingListener given at construction, and endConnection
 * closes the current client.
 */
package com.lanrotia.lanrotia.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.ui.base.BaseActivity

class BillingSubscriptionHelper(
    private val context: Context,
    private val billingListener: BillingListener
) {
    /**
     * Replaced by a new client on each establishConnection call that passes its guard. It is null
     * before the first call, and while null every query here does nothing and no listener callback
     * fires.
     */
    private var billingClient: BillingClient? = null
    /**
     * Blocks a second connection attempt while one is in flight.
     */
    private var isConnecting = false
    /**
     * Counts disconnects since the last finished setup.
     */
    private var retryCount = 0
    private val maxRetryCount = 5
    /**
     * Written only by queryProducts and read only by startPurchaseFlow.
     */
    private var productDetailsList: MutableList<ProductDetails> = mutableListOf()

    /**
     * Holds the first pricing phase of the product's first offer; price is in currency units while
     * priceAmountMicros keeps the raw value, so 4_990_000 micros gives price 4.99.
     */
    data class EnhancedPurchase(
        val purchase: Purchase,
        val productId: String,
        val price: Double,
        val priceAmountMicros: Long,
        val currency: String
    )

    interface BillingListener {
        fun onBillingSetupFinished()
        fun onProductsLoaded(products: List<ProductDetails>?)
        fun onPurchaseUpdated(purchases: List<Purchase>)
        fun onEnhancedPurchaseUpdated(purchases: List<EnhancedPurchase>)
        fun onBillingError(billingResult: BillingResult)
    }

    fun establishConnection() {
        // Once five disconnects pile up with no setup in between, the helper stops connecting,
        // because only a finished setup resets the count.
        if (isConnecting || retryCount >= maxRetryCount) return
        isConnecting = true

        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    billingListener.onPurchaseUpdated(purchases)
                } else {
                    billingListener.onBillingError(billingResult)
                }
            }
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isConnecting = false
                // Resets on any finished setup, even a failed one, so only consecutive disconnects
                // count toward the limit.
                retryCount = 0
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingListener.onBillingSetupFinished()
                    // Runs on every successful connection, including reconnects, after the
                    // listener has been told setup finished.
                    checkExistingSubscriptions()
                } else {
                    billingListener.onBillingError(billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {
                isConnecting = false
                // Example: the first disconnect sets the count to 1 and retries 2 seconds later on
                // the main thread; the fifth in a row sets it to 5, and the retried call returns
                // at the guard.
                retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                    establishConnection()
                }, 2000)
            }
        })
    }

    /**
     * All ids are queried as subscriptions in one request. Success replaces the whole cache, so
     * ids left out of a later call can no longer be purchased.
     */
    fun queryProducts(productIds: ArrayList<String>) {
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                this.productDetailsList = productDetailsList.toMutableList()
                billingListener.onProductsLoaded(this.productDetailsList)
            } else {
                billingListener.onBillingError(billingResult)
            }
        }
    }

    fun startPurchaseFlow(productId: String) {
        // Looks only in the cache, so the product must have been loaded by queryProducts;
        // otherwise a toast is shown and nothing is launched.
        val productDetails = productDetailsList.find { it.productId == productId }
        if (productDetails == null) {
            Toast.makeText(context, "Product not found", Toast.LENGTH_SHORT).show()
            return
        }

        // Only the product's first subscription offer is used.
        val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken ?: "")
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(App.userId)
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // The constructor's context must be an Activity for this cast. A null result means no
        // client exists yet. Failures are only logged, and the outcome of the flow arrives through
        // the purchases listener set in establishConnection.
        val responseCode = billingClient?.launchBillingFlow(context as Activity, billingFlowParams)
        if (responseCode == null || responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e("BillingFlow", "Billing flow failed with response code: ${responseCode?.responseCode}")
        }
    }

    fun endConnection() {
        billingClient?.endConnection()
    }

    /**
     * Also called automatically after each successful setup.
     */
    fun checkExistingSubscriptions() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // An empty list triggers no listener callback, so onEnhancedPurchaseUpdated never
                // fires with zero purchases.
                if (purchasesList.isNotEmpty()) {
                    BaseActivity.historyCheck = true
                    processEnhancedPurchases(purchasesList)
                } else {
                    Log.d("Billing", "No active subscriptions found.")
                }
            } else {
                billingListener.onBillingError(billingResult)
            }
        }
    }

    private fun processEnhancedPurchases(purchases: List<Purchase>) {
        val enhancedPurchases = mutableListOf<EnhancedPurchase>()
        var processedCount = 0

        purchases.forEach { purchase ->
            val productId = purchase.products.first()
            val productDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ))
                .build()

            // Sends one detail query per purchase without waiting for earlier ones. Results are
            // added in the order the callbacks arrive, which can differ from the order of
            // purchases.
            billingClient?.queryProductDetailsAsync(productDetailsParams) { billingResult, productDetailsList ->
                processedCount++
                val enhancedPurchase = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetails = productDetailsList.firstOrNull()
                    if (productDetails != null) {
                        // A missing offer or pricing phase gives 0.0 instead of failing.
                        val price = (productDetails.subscriptionOfferDetails
                            ?.firstOrNull()
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.firstOrNull()
                            ?.priceAmountMicros
                            ?: 0L) / 1_000_000.0
                        val currency = productDetails.subscriptionOfferDetails
                            ?.firstOrNull()
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.firstOrNull()
                            ?.priceCurrencyCode
                            ?: ""
                        EnhancedPurchase(
                            purchase,
                            productId,
                            price,
                            ((productDetails.subscriptionOfferDetails
                                ?.firstOrNull()
                                ?.pricingPhases
                                ?.pricingPhaseList
                                ?.firstOrNull()
                                ?.priceAmountMicros
                                ?: 0L) ?: 0.0) as Long,
                            currency
                        )
                    } else {
                        // Purchases whose details are missing or whose query fails are still
                        // added, with zero price and empty currency, so processedCount still
                        // reaches purchases.size.
                        EnhancedPurchase(purchase, productId, 0.0, 0, "")
                    }
                } else {
                    EnhancedPurchase(purchase, productId, 0.0, 0, "")
                }

                enhancedPurchases.add(enhancedPurchase)

                // Report once every purchase's details query has answered
                if (processedCount == purchases.size) {
                    billingListener.onEnhancedPurchaseUpdated(enhancedPurchases)
                }
            }
        }
    }
}
