/*
 * Both properties start null, and the caller sets the number and the pin together.
 */
package com.lanrotia.lanrotia.data.requests

/**
 * Second step of a phone change: the new number with the pin sent to it.
 */
class UpdatePhoneRequest {
    var phoneNumber: String? = null
    var pinCode: String? = null
}
