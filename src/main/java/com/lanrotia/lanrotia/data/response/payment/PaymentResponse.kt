/*
 * Pairs an optional body and header; both default to null.
 */
package com.lanrotia.lanrotia.data.response.payment

data class PaymentResponse(
    val body: Body? = null,
    val header: Header? = null
)
