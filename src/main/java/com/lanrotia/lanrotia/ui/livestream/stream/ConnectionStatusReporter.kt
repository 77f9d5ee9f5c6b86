/*
 * Sends a StreamStatus analytics event built from a RAM and battery reading pair, the shared
 * streamInfo, the connection status given at construction and, on API 24 and up,
 * picture-in-picture mode.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.os.Build
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.json.JSONObject

internal class ConnectionStatusReporter(private val activity: LiveStreamActivity,private val internetConnectionStatus: Boolean): (Pair<Float, Float>) -> Unit {
    override fun invoke(usage: Pair<Float, Float>) {
        val ramUsage = usage.first
        val batteryLevel = usage.second

        val props = JSONObject()
        val streamInfo = LiveStreamActivity.streamInfo
        props.put("StreamInfo", streamInfo)
        // Both readings are stored as strings with a leading percent sign, so 42.5 becomes
        // "%42.5".
        props.put("RAM", "%$ramUsage")
        props.put("BATTERY", "%$batteryLevel")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            props.put("isInPictureInPictureMode", activity.isInPictureInPictureMode)
        }
        props.put("InternetConnectionStatus", internetConnectionStatus)
        MainActivity.mp?.track("StreamStatus", props)
    }
}
