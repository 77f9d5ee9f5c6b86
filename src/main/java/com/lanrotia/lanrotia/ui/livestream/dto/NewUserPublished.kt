/*
 * Holds one channel event listing its publishers, subscriber count, and heartbeat and nudity-check
 * intervals.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class NewUserPublished(
	val channelId: Int,
	val eventType: String,
	val heartbeatIntervalInSecs: Int,
	val msgTimestamp: Long,
	val nudityCheckIntervalInSecs: Int,
	val publishers: List<Publisher>,
	val subscriberCount: Int,
)
