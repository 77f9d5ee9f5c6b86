/*
 * Holds the token string of a login reply; it is Serializable and stays null until set.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class LoginToken : Serializable {
    var token: String? = null
}
