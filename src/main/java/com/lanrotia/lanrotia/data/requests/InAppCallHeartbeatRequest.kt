/*
 * Carries a call id stored as a string and a status that starts at 0.
 */
package com.lanrotia.lanrotia.data.requests

class InAppCallHeartbeatRequest {
    var callId: String? = null
    var status: Int? = 0
}
