/*
 * One region entry: a numeric id and a name, both defaulting to null.
 */
package com.lanrotia.lanrotia.data.response

data class RegionBody(
    val id: Int? = null,
    val name: String? = null
)
