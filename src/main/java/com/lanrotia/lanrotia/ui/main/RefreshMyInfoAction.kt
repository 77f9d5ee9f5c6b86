/*
 * Reloads the user's own info through the activity's settings view model, 500 ms after being
 * invoked, by posting to the main looper from the UI thread.
 */
package com.lanrotia.lanrotia.ui.main

import android.os.Handler
import android.os.Looper

class RefreshMyInfoAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            Handler(Looper.getMainLooper()).postDelayed({
                activity.settingsViewModel.getMyInfo()
            }, 500)
        }
    }
}
