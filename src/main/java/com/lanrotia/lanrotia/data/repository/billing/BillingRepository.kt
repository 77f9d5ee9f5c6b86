/*
 * Contract for purchases in two styles. The query and buy methods return nothing, which leaves
 * billingEvent as the interface's only stream of billing state. The suspend methods return either
 * a Flow of network states or a single nullable ProductDetails.
 */
package com.lanrotia.lanrotia.data.repository.billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.data.response.payment.PaymentResponse
import kotlinx.coroutines.flow.Flow

interface BillingRepository {
	/**
	 * This is the only place in the interface where outcomes of the Unit-returning calls could be
	 * observed.
	 */
	fun billingEvent(): Flow<BillingResponseState>
	fun getAllProduct(productIds: List<String>)
	fun getSingleProduct(productIds: List<String>)
	fun getSubsProductInfo(productIds: List<String>)
	fun getSingleProductWithTag(productIds: List<String>, tag: String)
	fun buyProduct(activity: Activity, productDetails: ProductDetails)
	/**
	 * Takes a String rather than a ProductDetails object, unlike buyProduct.
	 */
	fun buySingleProduct(activity: Activity, productDetails: String)
	fun buySingleSubsProduct(activity: Activity, productDetails: String)
	suspend fun getAllProductFromRest(lang: String): Flow<NetworkResponse<PackagesResponse>>
	suspend fun purchaseValidation(buyValidationRequest: BuyValidationRequest): Flow<NetworkResponse<PaymentResponse>>
	/**
	 * The result is nullable, so callers must handle a missing product.
	 */
	suspend fun getSubsProductDetail(productIds: String): ProductDetails?
	suspend fun getSingleProductDetail(productIds: String): ProductDetails?
}
