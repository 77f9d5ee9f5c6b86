/*
 * Wraps a nullable list of Info entries with a Header, and both start null.
 */
package com.lanrotia.lanrotia.data.response

class DiscoveryResponse {
    var body: ArrayList<Info>? = null
    var header: Header? = null
}
