/*
 * Wraps a header's Error, which here is declared non-null.
 */
package com.lanrotia.lanrotia.data.response.payment

data class Header(
    val error: Error
)
