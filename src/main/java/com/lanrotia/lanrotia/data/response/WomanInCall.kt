/*
 * Pairs a HeaderX with a non-null body holding one inRandomList flag.
 */
package com.lanrotia.lanrotia.data.response

data class WomanInCall(
    val body: WomanInRandomCallResponse,
    val header: HeaderX
)
