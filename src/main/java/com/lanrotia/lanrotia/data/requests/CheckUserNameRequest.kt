/*
 * Both fields start null, and the caller fills them before sending.
 */
package com.lanrotia.lanrotia.data.requests

/**
 * Username availability check; lang carries the device's language code, for example "en".
 */
class CheckUserNameRequest {
    var username: String? = null
    var lang: String? = null
}
