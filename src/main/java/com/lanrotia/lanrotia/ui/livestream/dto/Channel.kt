/*
 * Pairs a channel name with its RTC token; both are required.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class Channel(
    val channelName: String,
    val rtcToken: String
)
