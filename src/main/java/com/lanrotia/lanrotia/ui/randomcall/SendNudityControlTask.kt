/*
 * Runnable that calls sendNudityControl on the given activity when it runs.
 */
package com.lanrotia.lanrotia.ui.randomcall

internal class SendNudityControlTask(
    private val activity: RandomVideoCallActivity
) : Runnable {
    override fun run() {
        activity.sendNudityControl()
    }
}
