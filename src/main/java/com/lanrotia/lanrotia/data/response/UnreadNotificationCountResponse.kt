/*
 * Wraps an unread notification count, which stays 0 unless set.
 */
package com.lanrotia.lanrotia.data.response

class UnreadNotificationCountResponse {

    var body: Body? = null
    var header: Header? = null

    class Body {
        var count: Int = 0
    }
}
