/*
 * Mutable stream fields; all have defaults, so StreamInfoData() needs no arguments.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class StreamInfoData(
    var channelName: String? = null,
    var rtcToken: String? = null,
    var userId: String? = null,
    var role: Int = 0,
    var channelId: String? = null,
    var nudity: Boolean? = false
)
