/*
 * Single boolean flag, carried as the body of WomanInCall.
 */
package com.lanrotia.lanrotia.data.response

data class WomanInRandomCallResponse(
    val inRandomList: Boolean
)
