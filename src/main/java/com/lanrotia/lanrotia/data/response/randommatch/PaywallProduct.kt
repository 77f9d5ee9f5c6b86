/*
 * Pairs a product name and type, either of which may be null.
 */
package com.lanrotia.lanrotia.data.response.randommatch

data class PaywallProduct(
    val name: String?,
    val type: String?
)
