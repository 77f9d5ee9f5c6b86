/*
 * Pairs a RandomCallResponse body with a HeaderX header, both non-null and read-only.
 */
package com.lanrotia.lanrotia.data.response

data class RandomCall(
    val body: RandomCallResponse,
    val header: HeaderX
)
