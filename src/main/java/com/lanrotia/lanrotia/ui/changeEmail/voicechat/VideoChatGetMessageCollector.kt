/*
 * Adds incoming chat messages from the other participant to the message list and scrolls it down;
 * name, photo and id come from the info given at construction, not from the message, and a null
 * info yields the text "null".
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.response.Info
import kotlinx.coroutines.flow.FlowCollector

class VideoChatGetMessageCollector(
    private val activity: VideoChatActivity,
    private val info: Info?
) : FlowCollector<ReceiverVideoCallMessage> {

    override suspend fun emit(value: ReceiverVideoCallMessage) {
        // Skips the user's own messages; both ids compare as strings, so a null one reads "null".
        if ("${value.from}" != "${activity.userManager.currentUser?.info?.id}") {
            activity.adapterMessage.addMessage(
                VideoCallMessages(
                    username = "${info?.userName}",
                    messageText = "${value.content}",
                    userPhotoUrl = "${info?.profile?.image}",
                    userUuid = "${info?.id}",
                    timestamp = System.currentTimeMillis()
                )
            )
            activity.binding.callComponent.goToDown(activity.adapterMessage)
        }
    }
}
