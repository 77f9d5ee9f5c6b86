/*
 * Holds an integer uid together with an integer reason value.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class OnUserOfflineResponse(
    val uid: Int,
    val reason: Int
)
