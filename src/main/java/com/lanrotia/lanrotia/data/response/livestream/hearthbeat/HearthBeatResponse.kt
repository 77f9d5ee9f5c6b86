/*
 * Pairs the channel Body with its Header as one heartbeat reply.
 */
package com.lanrotia.lanrotia.data.response.livestream.hearthbeat

data class HearthBeatResponse(
    val body: Body,
    val header: Header
)
