/*
 * Holds one offer's price as an amount, a currency code and display text.
 */
package com.lanrotia.lanrotia.billing.dto

data class OneTimePurchaseOfferDetails(
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val formattedPrice : String
)
