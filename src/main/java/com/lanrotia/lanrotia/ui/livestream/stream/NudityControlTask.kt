/*
 * Timer task that hands the stored video view, channel and shared view model to the activity's
 * nudity control on each run.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.view.SurfaceView

import java.util.TimerTask

class NudityControlTask(
    private val activity: LiveStreamActivity,
    private val videoView: SurfaceView,
    private val channel: String
) : TimerTask() {
    override fun run() {
        activity.sendNudityControl(
            videoView,
            channel,
            activity.sharedViewModel
        )
    }
}
