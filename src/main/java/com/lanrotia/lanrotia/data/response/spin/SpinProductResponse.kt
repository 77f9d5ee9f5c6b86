/*
 * Pairs a required, non-null list of SpinProduct entries with a required Header.
 */
package com.lanrotia.lanrotia.data.response.spin

import com.lanrotia.lanrotia.data.response.Header

data class SpinProductResponse(
    val body: List<SpinProduct>,
    val header: Header
)
