/*
 * Handles a call that went unanswered: if the ringtone player is still playing, it is stopped and
 * an end-call request is sent. Random calls then set result 1001 and close the screen, while any
 * other call type shows a missed-call alert and a toast and keeps the screen open.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.util.Log
import android.widget.Toast

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.util.dialogextensions.showMissedCallAlert

import java.util.TimerTask

/**
 * This runnable is executed when the call is not answered in time.
 */
internal class CallTimeoutRunnable(
    private val activity: VideoChatActivity,
    private val timer: TimerTask
) : Runnable {
    override fun run() {
        if (activity.mediaPlayer?.isPlaying == true) {
            activity.mediaPlayer?.stop()
            activity.binding.callComponent.sendEndCallRequest(
                activity.vm,
                activity.handlerTimer,
                activity,
                VideoChatActivity.calInfo
            )
        }

        // callType must equal the exact string random; both branches cancel the timer task.
        if (activity.callType == "random") {
            Log.d("VideoChatActivity", "Setting result RESULT_CALL_NOT_ANSWERED: 1001")
            activity.setResult(1001)
            timer.cancel()
            Log.i("yoruldum", "RESULT_CALL_NOT_ANSWERED")
            Log.d("VideoChatActivity", "Finishing activity for unanswered random call")
            activity.finish()
        } else {
            activity.showMissedCallAlert()
            Toast.makeText(
                activity,
                activity.getString(R.string.txt_video_call_no_answer),
                Toast.LENGTH_SHORT
            ).show()
            timer.cancel()
        }
    }
}
