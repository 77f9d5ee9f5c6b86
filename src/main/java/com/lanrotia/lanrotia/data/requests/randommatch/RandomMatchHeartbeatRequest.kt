/*
 * Request body pairing a random-match call identifier with an integer status.
 */
package com.lanrotia.lanrotia.data.requests.randommatch

data class RandomMatchHeartbeatRequest(val callId: String, val status: Int)
