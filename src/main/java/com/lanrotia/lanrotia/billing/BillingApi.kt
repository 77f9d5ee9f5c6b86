/*
 * Contract for saving, reading as a Flow, and clearing a stored list of product details.
 */
package com.lanrotia.lanrotia.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow

interface BillingApi {
    suspend fun saveProductInfo(product:List<ProductDetails>)
    fun getProductInfo(): Flow<List<ProductDetails>>
    suspend fun clearInfo()
}
