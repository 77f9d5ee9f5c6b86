/*
 * Shape of a search-criteria reply: an optional header plus a body holding an id, an age range, a
 * gender and a country.
 */
package com.lanrotia.lanrotia.data.requests

import com.lanrotia.lanrotia.data.response.Header
import com.google.gson.annotations.SerializedName

class SearchCriteriaResponse {
    var header: Header? = null
    /**
     * Gson reads the JSON key "body" into this field through the annotation rather than relying on
     * the field name.
     */
    @SerializedName("body")
    var body: Body? = null

    class Body {
        var id: String? = null
        var ageFrom: Int? = null
        var ageTo: Int? = null
        var gender: String? = null
        var country: String? = null
    }
}
