/*
 * Pairs a list of Gifts with its own header, whose error message is untyped (Any?).
 */
package com.lanrotia.lanrotia.data.response

import java.util.ArrayList

class GiftsResponse {
    var header: Header? = null
    var body: ArrayList<Gifts>? = null

    /**
     * A nested type separate from the top-level Header, so its error message can hold any JSON
     * type instead of a String.
     */
    class Header {
        class Error {
            var message: Any? = null
        }

        var error: Error? = null
    }
}
