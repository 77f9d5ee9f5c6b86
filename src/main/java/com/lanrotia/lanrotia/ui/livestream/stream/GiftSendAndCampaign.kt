/*
 * Returns a callback that sends any stored gift code again, starts collecting billing results in
 * the activity's lifecycle scope and requests the campaign.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import kotlinx.coroutines.launch

internal fun LiveStreamActivity.giftSendAndCampaign(): () -> Unit = {
    if (LiveStreamActivity.giftProductCode != null) {
        viewModel.sendStreamGifts(SendStreamGiftRequest(LiveStreamActivity.giftProductCode.toString()))
    }
    lifecycleScope.launch {
        // collect does not return while the scope is active, so it runs in its own coroutine and
        // getCampaign is reached at once.
        billingVm.billingResponseFlow.collect { state ->
            if (state is BillingResponseState.SingleItemWithTag) {
                // Only a single-item result tagged stream-join calls startThePrivate; other states
                // are ignored.
                if (state.TAG == "stream-join") {
                    startThePrivate()
                }
            }
        }
    }
    viewModel.getCampaign()
}
