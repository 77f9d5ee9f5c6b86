/*
 * Holds a lira credit amount together with its currency and symbol.
 */
package com.lanrotia.lanrotia.data.response.payment

data class CreditsInLira(
    val amount: Double,
    val currency: String,
    val symbol: String
)
