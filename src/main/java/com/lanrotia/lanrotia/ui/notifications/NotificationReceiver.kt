package com.lanrotia.lanrotia.ui.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanrotia.lanrotia.ui.main.MainActivity

class NotificationReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Handle the action or call the function
        yourFunctionToExecute(context)
    }

    /**
     * Ignores the context and casts the static MainActivity.activity. This does nothing if it is null or
     * not a MainActivity.
     */
    private fun yourFunctionToExecute(context: Context?) {
        MainActivity.setNavigatePath("/video-call-users")
        (MainActivity.activity as? MainActivity)?.navigate()
    }

}
