/*
 * Returns a handler that stores the gift code in giftProductCode, then sends it through the view
 * model.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest

internal inline fun LiveStreamActivity.giftCodeHandler(): (String) -> Unit = { code ->
    LiveStreamActivity.giftProductCode = code
    viewModel.sendStreamGifts(SendStreamGiftRequest(code))
}
