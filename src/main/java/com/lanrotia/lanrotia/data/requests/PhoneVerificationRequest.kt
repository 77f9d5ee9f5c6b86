/*
 * Its single property stays null until the caller sets the new number.
 */
package com.lanrotia.lanrotia.data.requests

/**
 * First step of a phone change: the new number the code is sent to.
 */
class PhoneVerificationRequest {
    var phoneNumber: String? = null
}
