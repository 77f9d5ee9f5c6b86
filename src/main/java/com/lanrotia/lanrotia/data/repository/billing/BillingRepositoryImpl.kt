/*
 * Implements the billing repository by passing every store-side call to BillingSource unchanged.
 * The two server calls from RemoteSource are wrapped in cold flows that emit Loading first, then
 * relay Error or Success from the remote result, with the upstream work on the IO dispatcher.
 * Nothing is cached, so each collection repeats the request.
 */
package com.lanrotia.lanrotia.data.repository.billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.billing.source.BillingSource
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.data.response.payment.PaymentResponse
import com.lanrotia.lanrotia.data.source.RemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BillingRepositoryImpl(
	private val billingSource: BillingSource,
	private val remoteSource: RemoteSource
) : BillingRepository {

	/**
	 * Returns the source's property itself, without copying or transforming its events.
	 */
	override fun billingEvent() = billingSource.billingEvent

	override fun getAllProduct(productIds: List<String>) = billingSource.getAllProduct(productIds)

	override fun buyProduct(activity: Activity, productDetails: ProductDetails) {
		billingSource.buyProduct(activity, productDetails)
	}
	override fun buySingleProduct(activity: Activity, productDetails: String) {
		billingSource.buySingleProduct(activity, productDetails)
	}

	override fun getSingleProduct(productIds: List<String>) {
		billingSource.getSingleProduct(productIds)
	}

	override fun getSingleProductWithTag(productIds: List<String>, tag: String) {
		billingSource.getSingleProductWithTag(productIds, tag)
	}
	override fun getSubsProductInfo(productIds: List<String>) {
		billingSource.getSubsProductInfo(productIds)
	}
	/**
	 * Nothing is requested here; the remote call runs only when the returned flow is collected,
	 * once for each collector.
	 */
	override suspend fun getAllProductFromRest(lang: String): Flow<NetworkResponse<PackagesResponse>> {
		return flow {
			emit(NetworkResponse.Loading)
			// Any result other than Error or Success is ignored, leaving Loading as the flow's
			// only emission.
			when(val data = remoteSource.getAllProductFromRest(lang)){
				is NetworkResponse.Error -> {emit(NetworkResponse.Error(data.exception))}
				is NetworkResponse.Success -> {
					// The payload is re-wrapped unmapped, unlike watchStreamFlow, which maps its
					// result.
					emit(NetworkResponse.Success(data.result))
				}
				else -> {}
			}
		}.flowOn(Dispatchers.IO)
	}

	override suspend fun purchaseValidation(buyValidationRequest: BuyValidationRequest): Flow<NetworkResponse<PaymentResponse>> {
		return flow {
			emit(NetworkResponse.Loading)
			// Same Loading-then-result sequence as getAllProductFromRest, with the validation
			// request passed through unchanged.
			when(val data = remoteSource.purchaseValidation(buyValidationRequest)){
				is NetworkResponse.Error -> {emit(NetworkResponse.Error(data.exception))}
				is NetworkResponse.Success -> {
					emit(NetworkResponse.Success(data.result))
				}
				else -> {}
			}
		}.flowOn(Dispatchers.IO)

	}

	override suspend fun getSubsProductDetail(productIds: String): ProductDetails? {
		// The nullable result is returned exactly as the source gives it.
		return billingSource.getSubsProductDetail(productIds)
	}

	override suspend fun getSingleProductDetail(productIds: String): ProductDetails? {
		return billingSource.getSingleProductDetail(productIds)
	}

	override fun buySingleSubsProduct(activity: Activity, productDetails: String) {
		// Returns the source call's Unit result, like the other buy delegates.
		return billingSource.buySingleSubsProduct(activity, productDetails)
	}

}
