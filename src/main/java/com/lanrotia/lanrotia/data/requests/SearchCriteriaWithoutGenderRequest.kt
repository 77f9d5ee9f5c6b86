/*
 * The same filter as SearchCriteriaRequest without gender, with the same three private fields that
 * outside code cannot reach.
 */
package com.lanrotia.lanrotia.data.requests

class SearchCriteriaWithoutGenderRequest {
    var ageFrom: Int? = null
    var ageTo: Int? = null
    var country: String? = null
    private var searchType: Int? = null
    private var status: String? = null
    private var randomSearchType: Int? = null
}
