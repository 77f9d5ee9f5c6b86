/*
 * Nests matched user, call and paywall details beside the action and two durations; every field,
 * nested objects included, is nullable.
 */
package com.lanrotia.lanrotia.data.response.randommatch

data class RandomMatchResponse(
    val action: String?,
    val nextRequestDuration: Int?,
    val callerWaitDuration: Int?,
    val matchedUser: RandomMatchUser?,
    val callInfo: RandomMatchCallInfo?,
    val paywallInfo: PaywallInfo?
)
