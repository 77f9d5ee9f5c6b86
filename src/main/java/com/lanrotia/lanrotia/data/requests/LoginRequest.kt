/*
 * Mutable set of login inputs: phone number, password, device id and language, all null until set.
 */
package com.lanrotia.lanrotia.data.requests

class LoginRequest {
        var phoneNumber :String? = null
        var password : String? = null
        var deviceId : String? = null
        var lang : String? = null
}
