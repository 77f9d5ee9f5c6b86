/*
 * Holds a stream's start and end times, duration in seconds, gift, subscriber and credit counts.
 */
package com.lanrotia.lanrotia.data.response.livestream.streaminginfo

data class StreamInfo(
    val startedAt: Long,
    val endedAt: Long,
    val durationInSec: Long,
    val giftCount: Int,
    val subscriberCount: Int,
    val earnedCredits: Long
)
