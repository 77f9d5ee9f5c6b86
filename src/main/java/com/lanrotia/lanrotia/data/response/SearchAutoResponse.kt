/*
 * Pairs a list of search suggestions with a header, both declared non-null.
 */
package com.lanrotia.lanrotia.data.response

data class SearchAutoResponse(
    val body: List<SearchAutoBody>,
    val header: Header
)
