/*
 * Immutable result holding canSpin, an untyped productId, responseType and uuid.
 */
package com.lanrotia.lanrotia.data.response

data class CanSpinResponse(
    val canSpin: Boolean,
    val productId: Any,
    val responseType: Int,
    val uuid: String
)
