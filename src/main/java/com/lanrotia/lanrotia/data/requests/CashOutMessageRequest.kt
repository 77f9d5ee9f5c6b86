/*
 * Wraps one optional body text, which stays null until the caller assigns it.
 */
package com.lanrotia.lanrotia.data.requests

class CashOutMessageRequest {
    var body: String? = null
}
