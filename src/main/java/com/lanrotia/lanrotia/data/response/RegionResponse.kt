/*
 * Pairs a list of regions with a header, both declared non-null.
 */
package com.lanrotia.lanrotia.data.response

data class RegionResponse(
    val body: List<RegionBody>,
    val header: Header
)
