/*
 * Immutable header variant whose error is non-null, unlike Header's optional error.
 */
package com.lanrotia.lanrotia.data.response

data class HeaderX(
    val error: Error
)
