/*
 * Turns a call response into a fresh outgoing voice chat screen: the body's token, channel name,
 * call id, uid and heartbeat settings go into a new intent, the current activity finishes and the
 * new one starts.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.content.Intent

import com.lanrotia.lanrotia.data.response.IACallResponse

import java.io.Serializable

class CallResponseStarter(
    private val activity: VoiceChatActivity,
): OnCallback<IACallResponse> {
    override fun invoke(it: IACallResponse) {
        val intent = Intent(activity, VoiceChatActivity::class.java).apply {
            putExtra("isIncoming", false)
            VoiceChatActivity.targetUserInfo = VoiceChatActivity.targetUserInfo
            putExtra("token", it.body?.token)
            putExtra("channelName", it.body?.channelName)
            putExtra("callId", it.body?.callId)
            // Casting to Serializable? lets a nullable number reach putExtra, so a null body
            // yields null extras.
            putExtra("uid", it.body?.uid as Serializable?)
            putExtra("heartbeatInterval", it.body?.heartbeatInterval as Serializable?)
            putExtra("heartbeatTimeoutCount", it.body?.heartbeatTimeoutCount as Serializable?)
        }
        activity.finish()
        activity.startActivity(intent)
    }
}
