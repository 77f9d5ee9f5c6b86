/*
 * Mutable search filters; Serializable, so the whole object can be passed as one value.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class SearchCriteria : Serializable {
    var id: String? = null
    var userName: String? = null
    var gender: String? = null

    var searchType: Int? = null
    var country: String? = null

    /**
     * The age range starts at 18 through 80, kept as strings rather than numbers.
     */
    var ageFrom: String? = "18"
    var ageTo: String? = "80"
}
