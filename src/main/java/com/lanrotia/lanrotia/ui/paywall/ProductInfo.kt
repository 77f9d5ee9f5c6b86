/*
 * A plain value holder for one product: all strings except the numeric amount.
 */
package com.lanrotia.lanrotia.ui.paywall

data class ProductInfo(
    val type: String,
    val price: String,
    val currencyCode: String,
    val id: String,
    val title: String,
    val description: String,
    val amount: Double
)
