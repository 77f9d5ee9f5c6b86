/*
 * Request body carrying the identifier of a random-match call to cancel.
 */
package com.lanrotia.lanrotia.data.requests.randommatch

data class RandomMatchCancelRequest(var callId: String)
