/*
 * Holds the id of a call; an id that is never set stays at 0.
 */
package com.lanrotia.lanrotia.data.requests

class DenyCallRequest {
    var callId: Int = 0
}
