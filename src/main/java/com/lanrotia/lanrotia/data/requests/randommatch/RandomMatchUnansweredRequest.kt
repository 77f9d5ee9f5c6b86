/*
 * Request body naming, by identifier, the random-match call it concerns.
 */
package com.lanrotia.lanrotia.data.requests.randommatch

data class RandomMatchUnansweredRequest(
  val callId: String
)
