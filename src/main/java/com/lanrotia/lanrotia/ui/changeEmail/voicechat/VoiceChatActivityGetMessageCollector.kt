/*
 * Adds incoming chat messages to the message adapter and scrolls to the bottom. A message is
 * skipped when its sender id, compared as a string, equals the current user's id. The name, image
 * and id shown come from the info given at construction, and the timestamp is the local receive
 * time.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.response.Info

import kotlinx.coroutines.flow.FlowCollector

internal class VoiceChatActivityGetMessageCollector(private val activity: VoiceChatActivity,
      private val info: Info?) : FlowCollector<ReceiverVideoCallMessage> {
    override suspend fun emit(value: ReceiverVideoCallMessage) {
        if (value.from.toString() != activity.userManager.getCurrentUser()?.info?.id.toString()) {
            activity.adapterMessage.addMessage(
                VideoCallMessages(
                info?.userName.toString(), value.content.toString(),
                info?.profile?.image.toString(), info?.id.toString(),
                System.currentTimeMillis()
            )
            )
            activity.goToDown(activity.adapterMessage)
        }
    }
}
