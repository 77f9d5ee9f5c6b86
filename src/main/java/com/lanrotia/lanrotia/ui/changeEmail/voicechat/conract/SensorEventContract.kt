/*
 * Gives SensorEventListener empty bodies for both callbacks, so a subclass overrides only the
 * callback it needs.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat.conract

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

abstract class SensorEventContract : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        // not used
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // not used
    }
}
