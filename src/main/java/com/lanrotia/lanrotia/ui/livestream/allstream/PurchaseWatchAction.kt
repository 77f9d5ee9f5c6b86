/*
 * Asks the view model to watch the last clicked stream, sending its channel id, agora uid and
 * prsInfo gift product and target; a missing gift product id is sent as 0.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest

internal class PurchaseWatchAction(
    private val fragment: AllStreamFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.watchStream(
            streamId = fragment.lastClickedItem?.channelId,
            agoraUid = fragment.lastClickedItem?.agoraUid,
            giftProductId = SendStreamPrvGiftRequest(
                giftProductId = fragment.lastClickedItem?.prsInfo?.giftProductId ?: 0,
                prsGoalTarget = fragment.lastClickedItem?.prsInfo?.giftTarget
            )
        )
    }
}
