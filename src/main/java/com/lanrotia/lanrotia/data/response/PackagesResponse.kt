/*
 * Wraps a nullable list of Packages and has no header field.
 */
package com.lanrotia.lanrotia.data.response

class PackagesResponse {
    var body: ArrayList<Packages>? = null
}
