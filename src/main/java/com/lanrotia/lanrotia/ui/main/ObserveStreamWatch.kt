/*
 * Asks the activity's view model to watch the stream held in a list state, passing its channel id,
 * Agora uid and a gift request.
 */
package com.lanrotia.lanrotia.ui.main

import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.ui.base.BaseListUiState

class ObserveStreamWatch(
    private val activity: MainActivity,
    private val state: BaseListUiState<StreamDataResponse>
) : () -> Unit {
    override fun invoke() {
        // The state must be Success; any other state throws ClassCastException before the view
        // model is called.
        val item = (state as BaseListUiState.Success<StreamDataResponse>).data

        activity.viewModel.watchStream(
            item.channelId,
            item.agoraUid,
            SendStreamPrvGiftRequest(item.prsInfo?.giftProductId ?: 0)
        )
    }
}
