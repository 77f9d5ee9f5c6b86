/*
 * Both properties start null, and the caller sets the address and the pin together.
 */
package com.lanrotia.lanrotia.data.requests

/**
 * Second step of an email change: the new address with the pin sent to it.
 */
class UpdateEmailRequest {
    var email: String? = null
    var pinCode: String? = null
}
