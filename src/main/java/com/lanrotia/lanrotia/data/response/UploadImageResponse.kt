/*
 * Holds an uploaded image's id, URL, size and moderation flags. Numbers default to 0, flags to
 * false, and strings and the body and header to null.
 */
package com.lanrotia.lanrotia.data.response

class UploadImageResponse {

    var body: Body?= null
    var header: Header?= null

    class Body {
        var createdAt: Long = 0

        var width: Int = 0

        var approved: Boolean = false

        var id: String ?= null

        var hidden: Boolean = false

        var secureUrl: String ?= null

        var reported: Boolean = false

        var height: Int = 0
    }
}
