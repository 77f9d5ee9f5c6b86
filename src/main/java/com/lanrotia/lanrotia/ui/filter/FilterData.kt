/*
 * Holds the optional region IDs chosen for filtering.
 */
package com.lanrotia.lanrotia.ui.filter

data class FilterData(
    val regionIds: List<Int>? = null
)
