/*
 * Response with a header and a plain string body, both nullable and defaulting to null.
 */
package com.lanrotia.lanrotia.data.response

class NotificationHistoryReadResponse {
    var header: Header? = null
    var body: String? = null
}
