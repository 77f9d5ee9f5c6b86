/*
 * Shows the incoming-call screen, where the user answers or rejects a call. Rejecting, by the back
 * button or denyCall, sends a deny request for the callId extra, stops the ringtone player and
 * finishes. Answering opens VoiceChatActivity with the call's token, channel name, user id and the
 * caller's info as JSON. CallUtil's shared closeCallScreen flag can close the screen from
 * elsewhere, and the lifecycle callbacks record in MainActivity.screenStatus whether this screen
 * is showing.
 */
package com.lanrotia.lanrotia.ui.incomingcall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.UserManager
import com.google.gson.Gson
import de.hdodenhof.circleimageview.CircleImageView
import java.util.TimerTask
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InComingCallActivity : AppCompatActivity() {

    private var token: String? = null
    private var channelName: String? = null
    private var userId: String? = null

    private var targetUserInfo: Info? = null

    private var waitingSeconds = 0

    private var startedTime: String? = null

    private var didAnswer = false

    private val userManager: UserManager by inject()

    private val callUtil: CallUtil by inject()

    protected val layoutId: Int
        get() = R.layout.activity_in_coming_call

    private val vm: IncomingCallViewModel by viewModel()
    val stVm by viewModel<SettingsViewModel>()
    var userNameTextView: TextView? = null

    var profileImageView: CircleImageView? = null
    private var ringTimerTask: TimerTask? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The flag is reset to false before finishing so that a stale true does not at once close
        // the next call screen that observes the same LiveData.
        callUtil.closeCallScreen.observe(this, Observer {
            if (it) {
                callUtil.closeCallScreen.postValue(false)
                finish()
            }

        })


    }

    private var mediaPlayer = MediaPlayer()


    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.stop()
        // The ring timer is cancelled here as well as in the button handlers, so ringing stops
        // however the activity ends.
        ringTimerTask?.cancel()
        // denyCall does not clear this flag itself; its finish leads here, where it is cleared.
        App.isIncomingCall = false
    }

    override fun onBackPressed() {
        vm.deny(DenyCallRequest().apply {
            // A missing callId extra sends 0. A non-numeric value makes toInt throw
            // NumberFormatException before the request is sent.
            this.callId = intent.getStringExtra("callId")?.toInt() ?: 0
        })
        ringTimerTask?.cancel()
        mediaPlayer.stop()
        App.isIncomingCall = false
        finish()


    }

    fun denyCall(view: View) {
        vm.deny(DenyCallRequest().apply {
            this.callId = intent.getStringExtra("callId")?.toInt() ?: 0
        })
        ringTimerTask?.cancel()
        mediaPlayer.stop()
        finish()
    }

    /**
     * This screen does not finish here; FLAG_ACTIVITY_CLEAR_TOP only has an effect if a
     * VoiceChatActivity is already in the task.
     */
    fun acceptCall(view: View) {
        ringTimerTask?.cancel()
        didAnswer = true
        mediaPlayer.stop()
        val intent = Intent(this, VoiceChatActivity::class.java)
        intent.putExtra("isIncoming", true)
        // The caller's Info goes across as a JSON string and must be parsed back with Gson on the
        // receiving side.
        intent.putExtra("currentUser", Gson().toJson(targetUserInfo))
        intent.putExtra("token", token)
        intent.putExtra("channelName", channelName)
        intent.putExtra("uid", userId?.toInt())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Builds a notification naming the caller from the displayed user name; tapping it opens
     * MainActivity with the willShowCallsFragment extra.
     */
    private fun showNotification() {

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "Default")
            .setColor(resources.getColor(R.color.white))
            .setSmallIcon(R.drawable.ic_stat_call)
            .setContentTitle("Boho Live")
            .setContentText("${userNameTextView?.text}" + " seni aradı.")
            .setAutoCancel(true)

        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

        Log.e("willShow", "Notif prepare")
        notificationIntent.putExtra("willShowCallsFragment", true)

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // request. FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
        val intent = PendingIntent.getActivity(
            this, 0,
            notificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setContentIntent(intent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O. Creating the "Default" channel again
        // with the same id does not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Default channel"
            val notificationChannel = NotificationChannel(
                "Default", name,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }


        intent.let {
            // The id is the incoming notification_id plus one: 5 gives 6, and a missing extra or
            // extras bundle gives 0 + 1 = 1.
            notificationManager.notify(
                (this@InComingCallActivity.intent.extras?.getInt("notification_id") ?: 0) + 1,
                builder.build()
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // These two values tell MainActivity whether the call screen is in the foreground.
        MainActivity.screenStatus = "InComingCallActivity-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "InComingCallActivity-Out"
    }

}
