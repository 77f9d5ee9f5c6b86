/*
 * Wraps a nullable Body holding a uuid and device token, plus a Header, and every field starts
 * null.
 */
package com.lanrotia.lanrotia.data.response

class DeviceTokenResponse {
    class Body {
        /**
         * uuid : [string]
         * deviceToken : [string]
         */
        var uuid: String? = null
        var deviceToken: String? = null

    }

    var body: Body? = null
    var header: Header? = null
}
