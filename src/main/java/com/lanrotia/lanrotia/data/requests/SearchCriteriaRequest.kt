/*
 * Search filter with a public age range, country and gender; searchType, status and
 * randomSearchType are private and cannot be reached from outside the class.
 */
package com.lanrotia.lanrotia.data.requests

class SearchCriteriaRequest {
    var ageFrom: Int? = null
    var ageTo: Int? = null
    var country: String? = null
    var gender: String? = null
    private var searchType: Int? = null
    private var status: String? = null
    private var randomSearchType: Int? = null
}
