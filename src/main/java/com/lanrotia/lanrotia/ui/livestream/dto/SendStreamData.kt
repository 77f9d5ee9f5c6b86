/*
 * Carries a publisher and an optional channel id, both held as strings.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class SendStreamData(
    val publisher: String,
    val channelId: String? = null
)
