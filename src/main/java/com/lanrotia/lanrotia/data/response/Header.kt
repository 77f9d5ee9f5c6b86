/*
 * Shared reply header carrying an optional error whose message is a String; both levels are
 * Serializable.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class Header : Serializable {


    class Error : Serializable {
        var message: String? = null
    }

    var error: Error? = null
}
