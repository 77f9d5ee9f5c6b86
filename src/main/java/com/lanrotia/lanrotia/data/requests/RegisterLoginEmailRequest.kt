/*
 * Mutable holder shared by both email flows: every property starts null and the caller sets each
 * one before sending.
 */
package com.lanrotia.lanrotia.data.requests

/**
 * Email registration and login. The password travels in pinCode; deviceId is set only on
 * registration and stays null for login.
 */
class RegisterLoginEmailRequest {
    var email: String? = null
    var pinCode: String? = null
    var deviceId: String? = null
    var lang: String? = null
}
