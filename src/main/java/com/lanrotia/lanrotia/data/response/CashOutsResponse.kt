/*
 * Pairs a Header with a list of the nested Body, which shadows the package-level Body inside this
 * class.
 */
package com.lanrotia.lanrotia.data.response

class CashOutsResponse {
    var body: ArrayList<Body>? = null
    var header: Header? = null

    class Body {
        var createdAt: Long? = null
        /**
         * credits and id default to 0 rather than null.
         */
        var credits: Int = 0
        var creditsInEuro: Any? = null
        var creditsInLira: Credits? = null
        var id: Int = 0
        var status: String? = null
        var updatedAt: Long? = null
    }
}
