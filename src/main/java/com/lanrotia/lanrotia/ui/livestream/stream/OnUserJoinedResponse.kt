/*
 * Holds an integer uid and an elapsed value, both immutable.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class OnUserJoinedResponse(
    val uid: Int,
    val elapsed: Int
)
