/*
 * Sends an encoded image for a nudity check; the channel is parsed to Int, null stays null and
 * non-numeric text throws.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.ui.base.SharedViewModel

fun launchNudityCheck(
    sharedViewModel: SharedViewModel,
    encodedImage: String,
    channel: String?
) {
    sharedViewModel.sendNudityCheck(encodedImage, channel?.toInt())
}
