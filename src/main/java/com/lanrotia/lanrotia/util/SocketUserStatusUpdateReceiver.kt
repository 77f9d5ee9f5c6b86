/*
 * Adapts a broadcast to a callback. onReceive runs on the main thread by default and passes the
 * "data" string unparsed to onUpdate.
 */
package com.lanrotia.lanrotia.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the local "UPDATE_USER" broadcasts that MainActivity relays from the socket's
 * userStatusEvent and hands the JSON string in the "data" extra to onUpdate. A broadcast without
 * that extra is ignored.
 */
class SocketUserStatusUpdateReceiver(
    private val onUpdate: (String) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.getStringExtra("data")?.let(onUpdate)
    }
}
