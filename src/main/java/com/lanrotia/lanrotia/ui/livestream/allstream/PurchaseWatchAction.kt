package com.lanrotia.lanrotia.ui.livestream.allstream

import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest

internal class PurchaseWatchAction(
    private val fragment: AllStreamFragment
) : Function0<Unit> {

    /**
     * Retries watching the last tapped stream with its private-room gift; a missing gift product
     * id falls back to 0.
     */
    override fun invoke() {
        fragment.viewModel.watchStream(
            channelId = fragment.lastClickedItem?.channelId,
            channelAgoraUid = fragment.lastClickedItem?.agoraUid,
            requestData = SendStreamPrvGiftRequest(
                giftId = fragment.lastClickedItem?.prsInfo?.giftProductId ?: 0,
                giftTarget = fragment.lastClickedItem?.prsInfo?.giftTarget
            )
        )
    }
}
