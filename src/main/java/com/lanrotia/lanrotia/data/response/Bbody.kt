/*
 * Immutable message pair whose values default to null; successfully is a String.
 */
package com.lanrotia.lanrotia.data.response

data class Bbody(
    val message: String? = null,
    val successfully: String? = null
)
