/*
 * Wraps one optional version string, which stays null until assigned.
 */
package com.lanrotia.lanrotia.data.requests

class PostVersionRequest {
    var version : String? = null
}
