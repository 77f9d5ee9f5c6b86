/*
 * Pairs a RandomMatchHeader with a RandomMatchResponse body; either may be null.
 */
package com.lanrotia.lanrotia.data.response.randommatch

data class RandomMatchWrapperResponse(
    val header: RandomMatchHeader?,
    val body: RandomMatchResponse?
)
