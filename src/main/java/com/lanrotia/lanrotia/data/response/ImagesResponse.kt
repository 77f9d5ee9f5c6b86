/*
 * Pairs a list of Images with its own nested header, whose error message is untyped (Any?) rather
 * than a String as in the top-level Header.
 */
package com.lanrotia.lanrotia.data.response

import java.util.ArrayList

class ImagesResponse {
    var header: Header? = null
    var body: ArrayList<Images>? = null


    class Header {
        class Error {
            var message: Any? = null
        }

        var error: Error? = null
    }
}
