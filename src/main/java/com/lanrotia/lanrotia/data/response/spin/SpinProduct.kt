/*
 * Immutable record of one spin product; all five fields are required and non-null.
 */
package com.lanrotia.lanrotia.data.response.spin

data class SpinProduct(
    val amount: Double,
    val credits: Int,
    val minutes: Int,
    val productId: String,
    val animationUrl: String
)
