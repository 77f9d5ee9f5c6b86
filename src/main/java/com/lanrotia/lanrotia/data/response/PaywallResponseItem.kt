/*
 * Holds a paywall URL and a list of product strings; both are non-null.
 */
package com.lanrotia.lanrotia.data.response

data class PaywallResponseItem(
    val url: String,
    val products: List<String>,
)
