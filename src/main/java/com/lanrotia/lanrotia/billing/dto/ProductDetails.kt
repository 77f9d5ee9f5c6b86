/*
 * Holds a product's id, type, texts, locales and token, plus its one-time offer price, which
 * cannot be null.
 */
package com.lanrotia.lanrotia.billing.dto

data class ProductDetails(
    val productId : String,
    val type: String,
    val title : String,
    val name : String,
    val description: String,
    val localizedIn : List<String>,
    val skuDetailsToken : String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails
)
