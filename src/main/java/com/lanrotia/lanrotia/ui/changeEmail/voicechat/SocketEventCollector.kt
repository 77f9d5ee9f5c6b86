/*
 * Receives call socket events from a flow and applies them to VideoChatActivity. A cancel leaves
 * the Agora channel, reports the event and leaves the page. A received or a sent gift is shown on
 * the call gift component, and a rejection may open the market dialog. Loading, null and other
 * event types do nothing.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CallSocketResponse
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CustomCallGiftComponent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects call socket events and reacts to them on the activity.
 */
internal class SocketEventCollector(
    private val activity: VideoChatActivity
) : FlowCollector<CallSocketResponse<out Any>?> {
    override suspend fun emit(value: CallSocketResponse<out Any>?) {
        when (value) {
            is CallSocketResponse.CancelCallRequest -> {
                // Off the UI thread this block is only posted, so sendEvent and backThePage can
                // run before leaveChannel.
                activity.runOnUiThread {
                    activity.agoraViewModel.leaveChannel()
                }
                activity.sendEvent("socket-cancel")
                activity.backThePage()
            }
            is CallSocketResponse.GiftReceived -> {
                // Received and sent gifts take the same setGift call on the same component.
                activity.findViewById<CustomCallGiftComponent>(R.id.customVideoGiftComponent)
                    .setGift(activity.socketViewModel, activity, value.data)
            }
            is CallSocketResponse.GiftSend -> {
                activity.findViewById<CustomCallGiftComponent>(R.id.customVideoGiftComponent)
                    .setGift(activity.socketViewModel, activity, value.data)
            }
            is CallSocketResponse.Loading -> {
            }
            is CallSocketResponse.Rejected -> {
                activity.runOnUiThread {
                    // The dialog is skipped only when freeCallUser is exactly true; a null user,
                    // null info or false all show it.
                    if (activity.userManager.currentUser?.info?.freeCallUser != true) {
                        val text = activity.getString(R.string.info_call_credit)
                        activity.bottomMarketDialog(
                            activity,
                            text,
                            null,
                            "0",
                            "video-call-reject"
                        )
                    }
                }
            }
            else -> {
            }
        }
    }
}
