/*
 * Models the outcomes of a billing call as a closed set of states: lists of product details, lists
 * of purchases, an error message, or a loading marker with no data. Because the class is sealed, a
 * `when` over it can cover every case.
 */
package com.lanrotia.lanrotia.billing

import com.android.billingclient.api.ProductDetails

sealed class BillingResponseState{


    data class SingleItem (
        val productDetailsList : List<ProductDetails>
    ): BillingResponseState()

    data class SingleItemWithTag (
        val productDetailsList: List<ProductDetails>,
        val TAG:String): BillingResponseState()

    data class BillingResponse (
        val productDetailsList : List<ProductDetails>
    ): BillingResponseState()
    data class BillingSubsResponse (
        val productDetailsList: List<ProductDetails>
    ): BillingResponseState()
    data class Error(val message: String) : BillingResponseState()

    /**
     * The library's Purchase type is written in full because this nested class's name hides it
     * here.
     */
    data class Purchase (
        val purchases:List<com.android.billingclient.api.Purchase>
    ): BillingResponseState()

    data class PurchaseHistory (
        val purchases: List<com.android.billingclient.api.Purchase>
    ):BillingResponseState()

    object Loading : BillingResponseState()
}
