/*
 * Holds a pair of integer state and code values, immutable.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class OnChannelMediaRelayStateChangedResponse(
    val state: Int,
    val code: Int
)
