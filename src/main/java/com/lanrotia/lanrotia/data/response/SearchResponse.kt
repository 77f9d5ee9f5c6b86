/*
 * Holds one page of user search results, with paging fields and a response header.
 */
package com.lanrotia.lanrotia.data.response

class SearchResponse {
    data class SearchBody(
        var totalCount: Int = 0,
        var offset: Int = 0,
        var limit: Int = 0,
        var users: MutableList<Info>? = null,
    )

    var body: SearchBody? = null
    var header: Header? = null
}
