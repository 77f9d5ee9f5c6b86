/*
 * Mutable body whose four properties all default to null, so the caller fills in only what the
 * chosen provider supplies before sending.
 */
package com.lanrotia.lanrotia.data.requests

/**
 * Used for both Google and Facebook login: accessToken holds Google's ID token or Facebook's
 * access token, userId the provider's account id and deviceId the device's ANDROID_ID.
 */
class GoogleLoginRequest {
    var accessToken: String? = null
    var userId: String? = null
    var deviceId: String? = null
    var lang: String? = null
}
