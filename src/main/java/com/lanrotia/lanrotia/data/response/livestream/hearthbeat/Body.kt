/*
 * Carries a live channel's audience count, publisher, start time and nudity flag.
 */
package com.lanrotia.lanrotia.data.response.livestream.hearthbeat

data class Body(
    val channelId: Int,
    val channelName: String,
    val nbOfAudience: Int,
    val publisherId: Int,
    val startedAt: Long,
    val nudity: Boolean
)
