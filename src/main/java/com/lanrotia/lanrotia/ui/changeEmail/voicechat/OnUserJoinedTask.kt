/*
 * Timer task that advances the activity's call clock by one second per run, sends heartbeats and
 * redraws the elapsed-time label. It reads and writes elapsedSeconds, elapsedMinutes, elapsedHours
 * and callStatus on the activity, counting on the thread that runs the task and updating the view
 * on the UI thread.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.util.Log
import android.widget.TextView

import com.lanrotia.lanrotia.R

import java.util.TimerTask

class OnUserJoinedTask(
    private val activity: VoiceChatActivity
): TimerTask() {
    override fun run() {
        activity.elapsedSeconds++

        if (activity.callStatus == 1) {
            activity.heartBeat(activity.callStatus)
            activity.callStatus = 2
        }

        // The interval in seconds comes from the launching intent and is 5 when absent. A value of
        // 0 or less turns off periodic heartbeats and keeps the modulo below from dividing by
        // zero.
        val heartbeatInterval = activity.intent.getIntExtra("heartbeatInterval", 5)

        if (heartbeatInterval > 0) {
            // With interval 5, heartbeats go out at elapsedSeconds 5, 10 … 55, and at 60 this
            // check fires before the counter resets to 0.
            if (activity.elapsedSeconds % heartbeatInterval == 0) {
                activity.heartBeat(activity.callStatus)
            }
        }

        // Seconds roll into minutes at 60 and minutes into hours at 60, so the run that reaches 60
        // seconds shows 0 seconds.
        if (activity.elapsedSeconds == 60) {
            activity.elapsedSeconds = 0
            activity.elapsedMinutes++
            if (activity.elapsedMinutes == 60) {
                activity.elapsedMinutes = 0
                activity.elapsedHours++
            }
        }

        activity.runOnUiThread {
            try {
                // If the view is not found, nothing is drawn, and any exception is logged instead
                // of thrown.
                activity.findViewById<TextView>(R.id.voice_chat_elapsed_time)?.let { chronometer ->
                    var elapsedTimeText = ""

                    if (activity.elapsedHours > 0) {
                        elapsedTimeText += "${activity.elapsedHours} ${activity.getString(R.string.text_hour)} "
                    }

                    if (activity.elapsedMinutes > 0) {
                        elapsedTimeText += "${activity.elapsedMinutes} ${activity.getString(R.string.text_min)} "
                    }

                    // Each non-zero unit adds its number, localized unit and a trailing space, so
                    // an exact minute such as 1 min 0 sec shows only the minutes.
                    if (activity.elapsedSeconds > 0) {
                        elapsedTimeText += "${activity.elapsedSeconds} ${activity.getString(R.string.text_sec)} "
                    }

                    chronometer.text = elapsedTimeText
                }
            } catch (e: Exception) {
                Log.e("VoiceChat", "Error updating elapsed time: ${e.message}")
            }
        }
    }
}
