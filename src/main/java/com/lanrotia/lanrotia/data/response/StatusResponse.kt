/*
 * Models a user status reply: a Body of profile and presence fields, plus a Header whose nested
 * Error carries the failure message.
 */
package com.lanrotia.lanrotia.data.response

class StatusResponse {
    class Body {
        var onlineStatus: String? = null
        var description: Any? = null
        var connectedToVoip = false
        var userIdentifier: Any? = null
        var appUser = false
        var webUser: Boolean = false
        var busyInCall = false
        /**
         * month, date and year default to 0, so a zero value may simply mean the field was never
         * set.
         */
        var month: Int = 0
        var date: Int = 0
        var country: String? = null
        var year: Int = 0
        var image: String? = null
        var gender: String? = null
        var id: String? = null
    }

    class Header {
        var error: Error? = null

        class Error {
            /**
             * message is typed Any?, so its runtime type depends on what the parser produced.
             */
            var message: Any? = null
        }
    }

    var body: Body? = null
    var header: Header? = null
}
