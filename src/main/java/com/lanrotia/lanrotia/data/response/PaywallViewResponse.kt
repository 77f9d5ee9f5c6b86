/*
 * Wraps one PaywallResponseItem body together with a header; both are required.
 */
package com.lanrotia.lanrotia.data.response

data class PaywallViewResponse(
    val body: PaywallResponseItem,
    val header: Header,
)
