/*
 * Shows an incoming-call screen over the lock screen, reads the call parameters from the launching
 * intent, loads the caller's profile through the view model and plays a looping ring tone. For any
 * type other than "APP_CALL_REQUEST" it also shows a front camera preview. A timer task ticks once
 * a second, and on its thirtieth tick it posts a missed-call notification and opens MainActivity.
 * Accepting forwards the call parameters to the voice or video chat screen, while denying or going
 * back sends a DenyCallRequest. A socket "cancelCallRequest" event closes the screen, and
 * onDestroy undoes the listener, camera, player, timer and App.incomingCall state.
 */
package com.lanrotia.lanrotia.ui.incomingcall

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.turnScreenOnAndKeyguardOff
import com.lanrotia.lanrotia.util.UserManager
import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import de.hdodenhof.circleimageview.CircleImageView
import de.markusfisch.android.cameraview.widget.CameraView
import io.socket.emitter.Emitter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class IncCallDialogActivity : BaseActivity() {

    private var startedTime : String? = null
    /**
     * Starts as a bare player so the stop() calls in onPause, onDestroy and the deny paths always
     * have an object; the ring tone player replaces it once the caller's info arrives.
     */
    private var mediaPlayer = MediaPlayer()

    /**
     * Filled only in the extras branch's userInfo callback. acceptCall copies it into
     * VoiceChatActivity.targetUserInfo for both voice and video calls.
     */
    var targetUserInfo : Info? = null

    private var token: String? = null
    private var channelName: String? = null
    private var userId: Int? = null
    private var profileImageView: CircleImageView? = null
    private var userNameTextView: TextView? = null
    private var cameraView: CameraView? = null

    private var ringTimerTask: TimerTask? = null

    private var didAnswer = false

    /**
     * Written only by the timer thread. The task is scheduled with zero delay and a 1000 ms
     * period, so ticks run at 0 s, 1 s, and so on, and the count reaches 30 on the tick at about
     * 29 s.
     */
    private var waitingSeconds : Int = 0

    /**
     * "APP_CALL_REQUEST" selects the voice path. Any other value, including null, takes the video
     * path: camera preview, VideoChatActivity.intentActivity and "Video" tracking.
     */
    private var type: String? = null

    private val vm by viewModel<IncomingCallViewModel>()
    private val userManager by inject<UserManager>()

    companion object {
        // Set to 1 in onResume and 0 in onPause, so it reflects whether this screen is in the
        // foreground.
        var lifeState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_in_call)
        turnScreenOnAndKeyguardOff()
        val window = this.window
        vm.getMyInfo()

        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        profileImageView = findViewById(R.id.caller_profile_iv)
        userNameTextView = findViewById(R.id.caller_username_tv)
        cameraView = findViewById<View>(R.id.camera_view) as CameraView

        // Login state is refreshed only when a current user exists.
        val user = userManager.getCurrentUser()
        user?.let {
            userManager.refreshLoginState(it)
        }

        if (intent.extras != null) {
            token = intent.extras!!.getString("agoraToken")
            channelName = intent.extras!!.getString("agoraChannelName")
            // getInt returns 0 when "agoraUid" is absent.
            userId = intent.extras!!.getInt("agoraUid")

            type = intent.extras!!.getString("type")

            // The callback runs after the permission request completes, and it opens the front
            // camera chosen by findCameraId.
            if (type != "APP_CALL_REQUEST"){
                PermissionX.init(this@IncCallDialogActivity)
                    .permissions(Manifest.permission.CAMERA)
                    .request{ allGranted, grantedList, deniedList ->
                        cameraView?.visibility = View.VISIBLE
                        cameraView?.openAsync(CameraView.findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT))
                    }
            }

            startedTime = intent.extras!!.getString("time")

            val callerId = intent.extras!!.getString("callerId")

            if (callerId != null)
                // Glide failures are caught so that a missing profile or image still lets the name
                // and ring tone be set. The ring tone therefore starts only after this lookup
                // answers, and never when callerId is null.
                vm.userInfo(callerId) {
                    targetUserInfo = it.info

                    profileImageView?.let {
                        try {
                            Glide
                                .with(this@IncCallDialogActivity)
                                .load(targetUserInfo!!.profile!!.image)
                                .into(it)
                        } catch (e : Exception) {

                        }
                    }
                    userNameTextView?.text = it.info?.userName

                    runOnUiThread {
                        // Replaces the initial player, so the later stop() calls act on the
                        // ringing instance.
                        mediaPlayer = MediaPlayer.create(this, R.raw.ring_ring)
                        mediaPlayer.isLooping = true
                        mediaPlayer.start()
                    }
                }
        } else {
            token = intent.getStringExtra("agoraToken")
            channelName = intent.getStringExtra("agoraChannelName")
            userId = intent.getIntExtra("agoraUid", 0)
            val chattedUserId = intent.getStringExtra("callerId")

            if (chattedUserId != null)
                vm.userInfo(chattedUserId) {
                    profileImageView?.let {
                        Glide
                            .with(this@IncCallDialogActivity)
                            .load(targetUserInfo!!.profile!!.image)
                            .into(it)
                    }
                    userNameTextView?.text = it.info?.userName
                }
        }

        // After 30 seconds without an answer, notify about the missed call and return to the main screen
        ringTimerTask = object : TimerTask(){
            override fun run() {
                // Runs on the Timer's background thread, not the UI thread.
                waitingSeconds++
                if (waitingSeconds == 30) {
                    cancel()
                    try {
                        showNotification()
                    } catch (e : Exception) {

                    }
                    // The screen is not finished here, so its cleanup waits for onDestroy.
                    startActivity(Intent(this@IncCallDialogActivity, MainActivity::class.java))
                }
            }
        }
        Timer().schedule(ringTimerTask, 0, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing the same listener instance removes only this screen's handler from the shared
        // socket.
        MainActivity.socketManager?.socket?.off("cancelCallRequest", cancelCallListener)
        cameraView?.close()
        mediaPlayer.stop()
        ringTimerTask?.cancel()
        App.incomingCall = false
    }

    override fun onPause() {
        super.onPause()
        // MainActivity.screenStatus is set to an "-In" or "-Out" marker on resume and pause.
        MainActivity.screenStatus = "IncCallDialogActivity-Out"
        mediaPlayer.stop()
        lifeState = 0
    }

    override fun onBackPressed() {
        cameraView?.close()
        vm.deny(
            DenyCallRequest().apply {
                // A missing "callId" sends 0. A non-numeric value makes toInt() throw
                // NumberFormatException before the request is sent.
                this.callId = intent.getStringExtra("callId")?.toInt() ?: 0
            }
        )
        ringTimerTask?.cancel()
        mediaPlayer.stop()
        // Clears the flag immediately. denyCall and acceptCall leave this to onDestroy after
        // finish().
        App.incomingCall = false
        finish()
    }

    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "IncCallDialogActivity-In"
        lifeState = 1

        // The "cancelCallRequest" listener is registered on resume, once however often the screen
        // resumes. When the caller cancels, the listener closes this screen on the UI thread.
        socketConnect()
    }

    fun denyCall(view: View) {
        if (type == "APP_CALL_REQUEST") {
            // The tracked "Call Type" is "Voice" for APP_CALL_REQUEST and "Video" otherwise,
            // matching the event sent by acceptCall.
            var callData = JSONObject()
            callData.put("Call Type", "Voice")
            MainActivity.mp?.track("Deny Call", callData)
        }
        else {
            var callData = JSONObject()
            callData.put("Call Type", "Video")
            MainActivity.mp?.track("Deny Call", callData)
        }

        vm.deny(
            DenyCallRequest().apply {
                this.callId = intent.getStringExtra("callId")?.toInt() ?: 0
            }
        )
        ringTimerTask?.cancel()
        mediaPlayer.stop()
        finish()
    }

    /**
     * Kept as one field instance so that off() and on() in socketConnect and onDestroy refer to
     * the same listener. finish() is posted to the UI thread because socket events arrive off it.
     */
    private val cancelCallListener = Emitter.Listener {
        runOnUiThread {
            finish()
        }
    }

    private fun socketConnect(){
        // Removing before adding keeps a single registration across repeated resumes.
        MainActivity.socketManager?.socket?.off("cancelCallRequest", cancelCallListener)
        MainActivity.socketManager?.socket?.on("cancelCallRequest", cancelCallListener)
    }

    fun acceptCall(view: View) {
        ringTimerTask?.cancel()
        cameraView?.close()
        didAnswer = true
        mediaPlayer.stop()
        val intent: Intent
        if (type == "APP_CALL_REQUEST") {
            intent = Intent(this, VoiceChatActivity::class.java)
            var callData = JSONObject()
            callData.put("Call Type", "Voice")
            MainActivity.mp?.track("Answer Call", callData)
        }
        else {
            // The video target class comes from VideoChatActivity.intentActivity rather than a
            // fixed class literal.
            intent = Intent(this, VideoChatActivity.intentActivity)
            var callData = JSONObject()
            callData.put("Call Type", "Video")
            MainActivity.mp?.track("Answer Call", callData)
        }
        intent.putExtra("isIncoming", true)
        // Handed over through a static field rather than an intent extra.
        VoiceChatActivity.targetUserInfo = targetUserInfo
        intent.putExtra("token", token)
        intent.putExtra("channelName", channelName)
        intent.putExtra("uid", userId)
        intent.putExtra("type", type)
        // Each forwarded integer defaults to 0 when the launching intent lacks it. callId is
        // passed on as the raw string.
        intent.putExtra("nudityCheckIntervalInSecs", this.intent.getIntExtra("nudityCheckIntervalInSecs", 0))
        intent.putExtra("callId", this.intent.getStringExtra("callId"))
        intent.putExtra("heartbeatInterval", this.intent.getIntExtra("heartbeatInterval", 0))
        intent.putExtra("heartbeatTimeoutCount", this.intent.getIntExtra("heartbeatTimeoutCount", 0))
        // Launches the chat screen as a new task and clears any activities above an existing
        // instance of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // finish() leads to onDestroy, which unregisters the socket listener and resets
        // App.incomingCall.
        finish()
    }

    private fun showNotification() {
        // The "Default" id must match the channel created below on Android O and later, or the
        // notification is not shown there.
        val builder = NotificationCompat.Builder(this, "Default")
            .setColor(resources.getColor(R.color.white))
            .setSmallIcon(R.drawable.ic_stat_call)
            .setContentTitle("Boho Live")
            .setContentText("${userNameTextView?.text} seni arad\u0131.")
            .setAutoCancel(true)
        // Creates an explicit intent for an Activity in your app.
        val resultIntent = Intent(applicationContext, MainActivity::class.java)
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        resultIntent.putExtra("willShowCallsFragment", true)
        val resultPendingIntent =
            PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(resultPendingIntent)
        val notifyMgr = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                "Default",
                "Default channel", importance
            )
            notificationChannel.enableVibration(true)
            // Creating a channel whose id already exists does not change its importance, so
            // repeating this on each notification is harmless.
            notifyMgr.createNotificationChannel(notificationChannel)
        }
        // The id is the "notification_id" extra plus 1, or 1 when there are no extras. For
        // example, an extra of 7 gives notification id 8.
        notifyMgr.notify((intent.extras?.getInt("notification_id") ?: 0) + 1, builder.build())
    }
}
