/*
 * Envelope pairing a nullable call list Body with a nullable Header.
 */
package com.lanrotia.lanrotia.data.response

class CallsV2Response {
    var body: Body? = null
    var header: Header? = null
}
