/*
 * Turns an FCM data message into a call. Pushes without a callId are dropped, the data map is
 * copied into a Bundle, and that Bundle goes either to CallUtil's LiveData for the running
 * MainActivity or, as extras, to HeadsUpNotificationService started in the foreground. CallUtil
 * and AllRepository come from Koin.
 */
package com.lanrotia.lanrotia.util.Firebase

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.callutil.CallNotificationActionReceiver
import com.lanrotia.lanrotia.util.callutil.HeadsUpNotificationService
import org.koin.android.ext.android.inject

/**
 * Receives the FCM pushes. A push whose data carries a call (a callId) opens the incoming-call screen
 * through MainActivity while the app is in front, else HeadsUpNotificationService rings and posts the
 * call notification; both read agoraUid as an Int and the other keys as strings. Before the notification
 * is posted, the caller (callerId) is fetched for CallNotificationActionReceiver, whose Accept opens the voice screen.
 */
class MessagingService : FirebaseMessagingService() {
    private val callUtil: CallUtil by inject()
    private val repo: AllRepository by inject()

    // Called on a background thread, so the bundle is posted to the LiveData.
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        if (data["callId"] == null) return
        val bundle = Bundle().apply {
            // Every value is copied as a string first; agoraUid is then replaced below.
            data.forEach { (key, value) -> putString(key, value) }
            // Overwrites the string copy with an Int: "42" becomes 42, and a missing or
            // non-numeric value becomes 0.
            putInt("agoraUid", data["agoraUid"]?.toIntOrNull() ?: 0)
        }
        if (MainActivity.isActivityOn) callUtil.notificationCall.postValue(bundle)
        else {
            // A blocking request on the service's thread. A missing callerId, a failed request or
            // an empty body leaves targetUser null. It is set before the service is started.
            CallNotificationActionReceiver.targetUser = data["callerId"]?.let { runCatching { repo.restInterface.getUserInfo(it).execute().body() }.getOrNull() }
            // Started as a foreground service because the app is not in front here; such a service
            // must call startForeground soon after it starts.
            ContextCompat.startForegroundService(this, Intent(this, HeadsUpNotificationService::class.java).putExtras(bundle))
        }
    }
}
