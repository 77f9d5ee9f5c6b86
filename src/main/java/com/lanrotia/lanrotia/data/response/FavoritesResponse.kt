/*
 * Paged favorites result, with users and totalCount alongside offset and limit that default to
 * zero.
 */
package com.lanrotia.lanrotia.data.response

class FavoritesResponse {
    class Body {
        var users: ArrayList<Info>? = null
        var totalCount: Int? = null
        var offset: Int = 0
        var limit: Int = 0
    }

    class Header {
        /**
         * Resolves to the nested Error below, whose message is Any, not the package's Error data
         * class.
         */
        var error: Error? = null

        class Error {
            var message: Any? = null
        }
    }

    var body: Body? = null
    var header: Header? = null
}
