/*
 * Wraps one Play Billing client. Every query and purchase first goes through whenReady, which runs
 * it at once when connected or queues it behind a single connection attempt. Queries publish their
 * product details as a state on purchaseState, while the suspend lookups return one ProductDetails
 * directly. productTypes, filled by queries and purchase launches, tells settle whether a bought
 * product is consumed or acknowledged. On construction, the owned in-app purchases are fetched
 * once the first connection succeeds.
 */
package com.lanrotia.lanrotia.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Play Billing client of the app. Results of queries and purchases are published on purchaseState:
 * in-app lists as BillingResponse (all products), SingleItem / SingleItemWithTag (single lookups),
 * subscription lists as BillingSubsResponse, new purchases as Purchase, purchases still owned at
 * connection time as PurchaseHistory, and failures as Error. Bought in-app products are consumed
 * and subscriptions acknowledged once published.
 */
class BillingManager(context: Context) {

    /**
     * A StateFlow keeps only its latest value, so when two states are published in quick
     * succession a slow collector may see only the second.
     */
    private val _purchaseState = MutableStateFlow<BillingResponseState>(BillingResponseState.Loading)
    val purchaseState: StateFlow<BillingResponseState> = _purchaseState

    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                _purchaseState.value = BillingResponseState.Purchase(purchases)
                // Published before settling, so collectors see the purchase even though consume or
                // acknowledge follows.
                purchases.forEach { settle(it) }
            } else {
                publishError(result)
            }
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Product types of the products seen in queries, to settle their purchases. */
    private val productTypes = HashMap<String, String>()

    /** Actions (with their failure handlers) waiting for the connection being set up. */
    private val waiting = ArrayList<Pair<() -> Unit, () -> Unit>>()
    /**
     * True from startConnection until setup finishes or the service disconnects; while it is true,
     * further callers only queue.
     */
    private var connecting = false

    /**
     * Publishes PurchaseHistory only for an OK, non-empty result; an empty list or a failed query
     * leaves purchaseState untouched.
     */
    init {
        whenReady {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                    _purchaseState.value = BillingResponseState.PurchaseHistory(purchases)
                    purchases.forEach { settle(it) }
                }
            }
        }
    }

    fun queryProductDetails(productIds: List<String>) =
        query(productIds, BillingClient.ProductType.INAPP) { BillingResponseState.BillingResponse(it) }

    fun singleQueryDetail(productIds: List<String>) =
        query(productIds, BillingClient.ProductType.INAPP) { BillingResponseState.SingleItem(it) }

    fun singleQueryDetailWithTag(productIds: List<String>, tag: String) =
        query(productIds, BillingClient.ProductType.INAPP) { BillingResponseState.SingleItemWithTag(it, tag) }

    fun querySubsProductDetails(productIds: List<String>) =
        query(productIds, BillingClient.ProductType.SUBS) { BillingResponseState.BillingSubsResponse(it) }

    /**
     * Returns null when the connection fails, the query fails or no product matches; only a failed
     * connection also publishes Error.
     */
    suspend fun getSingleProductDetail(productId: String): ProductDetails? =
        detailOf(productId, BillingClient.ProductType.INAPP)

    suspend fun getSubsProductDetail(productId: String): ProductDetails? =
        detailOf(productId, BillingClient.ProductType.SUBS)

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        // Recorded before the flow starts, so settle can later tell a subscription from an in-app
        // product.
        productTypes[productDetails.productId] = productDetails.productType
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // A subscription is bought through one of its offers; the first one is its base plan offer.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        // Posted to the activity's UI thread, so callers on any thread, such as the query callback
        // in launchById, can start the flow.
        activity.runOnUiThread {
            val result = billingClient.launchBillingFlow(activity, flowParams)
            // Only a failure to open the flow is handled here; the purchase outcome arrives in the
            // listener.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) publishError(result)
        }
    }

    fun launchPurchaseFlowWithProductId(activity: Activity, productId: String) =
        launchById(activity, productId, BillingClient.ProductType.INAPP)

    fun launchPurchaseSubFlowWithProductId(activity: Activity, productId: String) =
        launchById(activity, productId, BillingClient.ProductType.SUBS)

    private fun launchById(activity: Activity, productId: String, type: String) {
        details(listOf(productId), type) { list ->
            list.firstOrNull()?.let { launchPurchaseFlow(activity, it) }
                ?: run { _purchaseState.value = BillingResponseState.Error("Product not found: $productId") }
        }
    }

    private fun query(productIds: List<String>, type: String, state: (List<ProductDetails>) -> BillingResponseState) {
        details(productIds, type) { _purchaseState.value = state(it) }
    }

    /** Queries product details and hands a successful list to onList; failures go to purchaseState. */
    private fun details(productIds: List<String>, type: String, onList: (List<ProductDetails>) -> Unit) {
        // An empty id list skips both the connection and the query:
        // queryProductDetails(emptyList()) publishes BillingResponse with an empty list at once.
        if (productIds.isEmpty()) {
            onList(emptyList())
            return
        }
        whenReady {
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    list.forEach { productTypes[it.productId] = it.productType }
                    onList(list)
                } else {
                    publishError(result)
                }
            }
        }
    }

    private suspend fun detailOf(productId: String, type: String): ProductDetails? =
        suspendCancellableCoroutine { cont ->
            val products = listOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build()
            )
            whenReady(onFailure = { if (cont.isActive) cont.resume(null) }) {
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(products).build()
                ) { result, list ->
                    val found = if (result.responseCode == BillingClient.BillingResponseCode.OK) list.firstOrNull() else null
                    if (cont.isActive) cont.resume(found)
                }
            }
        }

    /** Consumes a bought in-app product so it can be bought again; acknowledges a subscription. */
    private fun settle(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val type = productTypes[purchase.products.firstOrNull()]
        if (type == BillingClient.ProductType.SUBS) {
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { }
            }
        } else {
            billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { _, _ -> }
        }
    }

    /** Runs action once the client is connected, connecting first when needed. */
    private fun whenReady(onFailure: () -> Unit = {}, action: () -> Unit) {
        if (billingClient.isReady) {
            action()
            return
        }
        // Only a caller that finds no attempt under way starts a connection. For example, three
        // queries made before connecting queue three actions behind one startConnection, and the
        // actions run in the order they were added.
        synchronized(waiting) {
            waiting.add(action to onFailure)
            if (connecting) return
            connecting = true
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                val ready = synchronized(waiting) {
                    connecting = false
                    // The queue is copied and cleared under the lock but run outside it, so no
                    // action runs while the lock is held.
                    waiting.toList().also { waiting.clear() }
                }
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    ready.forEach { it.first() }
                } else {
                    publishError(result)
                    // Each queued failure handler runs; the default is empty, so only the waiters
                    // in detailOf are resumed.
                    ready.forEach { it.second() }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only the flag is reset: actions still queued wait until the next whenReady
                // starts a connection, whose setup callback then runs them all.
                synchronized(waiting) { connecting = false }
            }
        })
    }

    private fun publishError(result: BillingResult) {
        // With an empty debug message, the text falls back to the code, e.g. "Billing response
        // code 2".
        _purchaseState.value = BillingResponseState.Error(
            result.debugMessage.ifEmpty { "Billing response code ${result.responseCode}" }
        )
    }
}
