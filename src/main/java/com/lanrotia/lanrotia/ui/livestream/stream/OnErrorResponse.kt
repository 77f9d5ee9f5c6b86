/*
 * Wraps a single integer error value in an immutable data class.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class OnErrorResponse(
    val err: Int
)
