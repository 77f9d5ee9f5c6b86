/*
 * Reacts to lifecycle events by logging on start. On stop, it marks the socket as not connected
 * and disconnects both socket managers held statically on MainActivity. A static lock, released by
 * a delayed post one second later, stops repeated stops from disconnecting again within that
 * second.
 */
package com.lanrotia.lanrotia.ui.main

import android.content.ContentValues.TAG
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object MainLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_START) {
            Log.e(TAG, "lifecycleEventObserver: ON_START")
        } else if (event == Lifecycle.Event.ON_STOP) {
            // isAtLeast(DESTROYED) holds for every state, since DESTROYED is the lowest, so this
            // check needs only a non-null activity with a lifecycle.
            if (MainActivity.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.DESTROYED) == true) {
                Log.e(TAG, "lifecycleEventObserver: ON_STOP")
                // This flag is cleared even while the lock is held.
                MainActivity.socketConnected = false
                // ignore repeated stops within one second
                if (!MainActivity.disconectLock) {
                    MainActivity.disconectLock = true
                    // The release is posted on the calling thread's looper, so the lock stays set
                    // for about 1000 ms.
                    Handler().postDelayed({
                        MainActivity.disconectLock = false
                    }, 1000)
                    // Each socket is disconnected only when it is connected; a null manager or
                    // socket is skipped.
                    if (MainActivity.socketManager?.socket?.connected() == true) {
                        MainActivity.socketManager?.socket?.disconnect()
                    }
                    if (MainActivity.newSocketManager?.socket?.connected() == true) {
                        MainActivity.newSocketManager?.socket?.disconnect()
                    }
                }
            }
        }
    }
}
