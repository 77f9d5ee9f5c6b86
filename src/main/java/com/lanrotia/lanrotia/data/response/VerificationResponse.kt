/*
 * Java-serializable mutable holder for a header and string body, both initially null.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class VerificationResponse : Serializable {
    var header: Header? = null
    var body: String? = null
}
