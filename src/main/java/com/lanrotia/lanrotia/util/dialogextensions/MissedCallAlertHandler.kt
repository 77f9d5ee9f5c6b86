/*
 * Turns a call response into a switch from the video chat screen to a voice chat screen with
 * isIncoming false. The call's token, channel, ids and timing settings travel as intent extras.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import android.content.Intent
import com.lanrotia.lanrotia.data.response.IACallResponse
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import java.io.Serializable

class MissedCallAlertHandler(
    private val activity: VideoChatActivity
) : (IACallResponse) -> Unit {

    override fun invoke(response: IACallResponse) {
        val intent = Intent(activity, VoiceChatActivity::class.java).apply {
            putExtra("isIncoming", false)
            // The shared target user state is copied across while the intent is built.
            VideoChatActivity.targetUserInfo = VoiceChatActivity.targetUserInfo
            putExtra("token", response.body?.token)
            putExtra("channelName", response.body?.channelName)
            putExtra("callId", response.body?.callId)
            // Casting to Serializable? selects that putExtra overload, so a null body or field is
            // stored as a null extra.
            putExtra("uid", response.body?.uid as Serializable?)
            putExtra("heartbeatInterval", response.body?.heartbeatInterval as Serializable?)
            putExtra("heartbeatTimeoutCount", response.body?.heartbeatTimeoutCount as Serializable?)
            putExtra("nudityCheckIntervalInSecs", response.body?.nudityCheckIntervalInSecs as Serializable?)
        }

        activity.finish()
        activity.startActivity(intent)
    }
}
