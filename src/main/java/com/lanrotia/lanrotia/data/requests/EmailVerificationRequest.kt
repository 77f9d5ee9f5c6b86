/*
 * Carries an email address and a language code, which callers assign after construction.
 */
package com.lanrotia.lanrotia.data.requests

/**
 * Shared by the email verification, email request and email change verification calls. Both
 * fields start null.
 */
class EmailVerificationRequest {
    var email: String? = null
    var lang: String? = null
}
