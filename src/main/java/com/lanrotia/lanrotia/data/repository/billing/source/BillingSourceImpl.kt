/*
 * Adapts a BillingManager to the BillingSource interface by passing each call straight to one
 * manager method with the same arguments. It adds no logic, state or error handling of its own.
 * The event stream is the manager's purchaseState exposed directly, so every caller shares that
 * one StateFlow and gets its current value as soon as it collects.
 */
package com.lanrotia.lanrotia.data.repository.billing.source

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.billing.BillingManager
import com.lanrotia.lanrotia.billing.BillingResponseState
import kotlinx.coroutines.flow.StateFlow

class BillingSourceImpl(private val billingManager: BillingManager): BillingSource {

    /**
     * Narrows the declared Flow type to StateFlow. The manager's purchaseState is read once, while
     * this object is built, so it must already be initialized by then.
     */
    override val billingEvent: StateFlow<BillingResponseState> = billingManager.purchaseState

    override fun getAllProduct(productIds: List<String>) {
        billingManager.queryProductDetails(productIds)
    }

    override fun getSingleProduct(productIds: List<String>) {
        billingManager.singleQueryDetail(productIds)
    }

    override fun getSingleProductWithTag(productIds: List<String>,tag:String) {
        billingManager.singleQueryDetailWithTag(productIds,tag)
    }

    override fun buyProduct(activity: Activity, productDetails: ProductDetails) {
        billingManager.launchPurchaseFlow(activity, productDetails)
    }

    override fun buySingleProduct(activity: Activity, productDetails: String) {
        billingManager.launchPurchaseFlowWithProductId(activity, productDetails)
    }

    override fun getSubsProductInfo(productIds:List<String>) {
        billingManager.querySubsProductDetails(productIds)
    }

    /**
     * Runs in the caller's coroutine, so any exception thrown by the manager reaches the caller
     * unchanged.
     */
    override suspend fun getSubsProductDetail(productIds:String): ProductDetails? {
        return billingManager.getSubsProductDetail(productIds)
    }

    override suspend fun getSingleProductDetail(productIds: String): ProductDetails? {
        return billingManager.getSingleProductDetail(productIds)
    }

    override fun buySingleSubsProduct(activity: Activity, productDetails: String) {
        billingManager.launchPurchaseSubFlowWithProductId(activity,productDetails)
    }


}
