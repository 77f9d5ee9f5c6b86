/*
 * Paywall fields with a nested list of PaywallProduct entries; each field may be null and must be
 * checked.
 */
package com.lanrotia.lanrotia.data.response.randommatch

data class PaywallInfo(
    val event_uuid: String?,
    val products: List<PaywallProduct>?,
    val purchase_source: String?,
    val show: String?,
    val show_type: String?,
    val url: String?
)
