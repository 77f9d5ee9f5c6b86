/*
 * Routes call socket events to the activity. A cancel request finishes the activity, and a
 * received or sent gift is shown in the gift component. Loading is ignored, and a rejection opens
 * the market dialog with the call-credit message. Any other event type falls through every branch
 * and has no effect. Finishing the activity and opening the dialog are posted with runOnUiThread.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CallSocketResponse
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CustomCallGiftComponent

import kotlinx.coroutines.flow.FlowCollector

internal class VoiceChatActivityCollectSocketEventCollector(
  private val activity: VoiceChatActivity) : FlowCollector<CallSocketResponse<*>> {
    override suspend fun emit(value: CallSocketResponse<*>) {
        if (value is CallSocketResponse.CancelCallRequest) {
            activity.runOnUiThread {
                activity.finish()
            }
        } else if (value is CallSocketResponse.GiftReceived) {
            // Received and sent gifts take the same path, passing the event's data to the same
            // component together with the socket view model.
            activity.findViewById<CustomCallGiftComponent>(R.id.customGiftComponent)
                .setGift(activity.socketViewModel, activity, value.data)
        } else if (value is CallSocketResponse.GiftSend) {
            activity.findViewById<CustomCallGiftComponent>(R.id.customGiftComponent)
                .setGift(activity.socketViewModel, activity, value.data)
        } else if (value is CallSocketResponse.Loading) {
            // Nothing to do while loading
        } else if (value is CallSocketResponse.Rejected) {
            activity.runOnUiThread {
                // The dialog gets the credit info text, a null argument, "0" and the
                // "voice-call-reject" tag exactly as written here.
                activity.bottomMarketDialog(
                    activity,
                    activity.getString(R.string.info_call_credit),
                    null,
                    "0",
                    "voice-call-reject"
                )
            }
        }
    }
}
