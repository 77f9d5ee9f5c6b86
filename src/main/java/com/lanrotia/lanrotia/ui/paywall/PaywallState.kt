/*
 * Immutable snapshot of paywall screen state, replaced whole through copy. The defaults describe
 * an empty, idle screen with no error.
 */
package com.lanrotia.lanrotia.ui.paywall

import com.android.billingclient.api.ProductDetails

data class PaywallState(
    val modalEvent: ModalEvent? = null,
    val consumableProducts: List<ProductDetails> = emptyList(),
    val subscriptionProducts: List<ProductDetails> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
