/*
 * Pairs a HeaderX with a non-null body of optional token, channel, uid.
 */
package com.lanrotia.lanrotia.data.response

data class WomanRandomCall(
    val body: WomanRandomCallResponse,
    val header: HeaderX
)
