/*
 * Declares the billing operations the data layer offers: product queries and purchase launches
 * that return nothing, two suspending lookups that return a single product's details, and one
 * event stream.
 */
package com.lanrotia.lanrotia.data.repository.billing.source

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.billing.BillingResponseState
import kotlinx.coroutines.flow.Flow

interface BillingSource {
    /**
     * The Unit-returning calls give no result directly, so this flow is the only other output the
     * interface offers.
     */
    val billingEvent: Flow<BillingResponseState>
    fun getAllProduct(productIds: List<String>)
    fun getSingleProduct(productIds: List<String>)
    fun getSingleProductWithTag(productIds: List<String>,tag:String)
    fun buyProduct(activity: Activity, productDetails: ProductDetails)
    fun buySingleProduct(activity: Activity, productDetails: String)
    fun getSubsProductInfo(productIds: List<String>)
     /**
      * The return type is nullable, so callers must handle getting no ProductDetails back for the
      * given id.
      */
     suspend fun getSubsProductDetail(productIds:String): ProductDetails?
     suspend fun getSingleProductDetail(productIds:String): ProductDetails?
    fun buySingleSubsProduct(activity: Activity, productDetails: String)

}
