/*
 * Turns an answered incoming call into a started call screen, as a callback run with a heartbeat
 * response whose content it never reads. The request's type chooses the voice or the video screen,
 * and each branch logs an "Answer Call" event with its call type. The request's call fields are
 * then copied into intent extras. The target user's info is passed through a static field instead
 * of an extra.
 */
package com.lanrotia.lanrotia.ui.main

import android.content.Intent
import com.lanrotia.lanrotia.data.response.HeartBeatResponse
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.SocketCallRequest
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import org.json.JSONObject
import java.io.Serializable

class AnswerCallAction(
    private val activity: MainActivity,
    private val request: SocketCallRequest,
    private val targetUserInfo: Info?
) : (HeartBeatResponse) -> Unit {
    override fun invoke(response: HeartBeatResponse) {
        // Nothing happens once the activity is finishing or destroyed, so no screen is started
        // from a dead activity.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                val i: Intent
                // Only the exact type "APP_CALL_REQUEST" opens the voice screen; any other type,
                // null included, opens the video screen.
                if (request.type == "APP_CALL_REQUEST") {
                    i = Intent(activity, VoiceChatActivity::class.java)
                    val voiceChatProperties = JSONObject()
                    voiceChatProperties.put("Call Type", "Voice")
                    MainActivity.mp?.track("Answer Call", voiceChatProperties)
                } else {
                    i = Intent(activity, VideoChatActivity.intentActivity)
                    val voiceChatProperties = JSONObject()
                    voiceChatProperties.put("Call Type", "Video")
                    MainActivity.mp?.track("Answer Call", voiceChatProperties)
                }
                i.putExtra("isIncoming", true)
                // This is set for both branches before the screen starts, and each answered call
                // overwrites it.
                VoiceChatActivity.targetUserInfo = targetUserInfo
                i.putExtra("token", request.agoraCall?.agoraToken)
                // A missing call object or interval falls back to 0.
                i.putExtra("heartbeatInterval", request.agoraCall?.heartbeatInterval ?: 0)
                // The cast selects the Serializable overload of putExtra; the value is null when
                // the call object is missing.
                i.putExtra("nudityCheckIntervalInSecs", request.agoraCall?.nudityCheckIntervalInSecs as Serializable?)
                i.putExtra("heartbeatTimeoutCount", request.agoraCall?.heartbeatTimeoutCount ?: 0)
                i.putExtra("channelName", request.agoraCall?.agoraChannelName)
                // A missing uid becomes "0" and so 0; a non-numeric uid throws
                // NumberFormatException inside this UI-thread block.
                i.putExtra("uid", (request.agoraCall?.agoraUid ?: "0").toInt())
                i.putExtra("type", request.type)
                i.putExtra("callId", request.agoraCall?.callId)
                // start in a new task and clear activities above the target
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(i)
            }
        }
    }
}
