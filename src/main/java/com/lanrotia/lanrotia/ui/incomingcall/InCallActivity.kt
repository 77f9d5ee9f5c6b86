/*
 * Shows an incoming-call screen over the lock screen, loads the caller's profile, plays a looping
 * ringtone and, for types other than APP_CALL_REQUEST, shows a front camera preview. onCreate
 * registers socket listeners, reads the call extras and asks the view model for caller info. That
 * callback fills the avatar, photo and name and starts the ringtone. A one-second Timer counts the
 * wait, and at the limit it posts a missed-call notification and opens MainActivity. acceptCall
 * hands the extras to a voice or video chat screen, denyCall and back press send a deny request,
 * and sendEvent logs every closing path to analytics.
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
import android.view.WindowManager
import android.widget.ImageView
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
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.turnScreenOnAndKeyguardOff
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.permissionx.guolindev.PermissionX
import de.hdodenhof.circleimageview.CircleImageView
import de.markusfisch.android.cameraview.widget.CameraView
import io.socket.emitter.Emitter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class InCallActivity : BaseActivity() {


    companion object {
        /**
         * Shared by all instances in the process; onPause resets it to 0.
         */
        var lifeState = 0
    }
    private val vm by viewModel<IncomingCallViewModel>()
    private val userManager by inject<UserManager>()

    private var cameraView: CameraView? = null
    private var token: String? = null
    private var channelName: String? = null
    private var profileImageView: CircleImageView? = null
    private var userNameTextView: TextView? = null
    /**
     * Counts Timer ticks, one per second, against waitTime.
     */
    private var waitingSeconds: Int = 0
    /**
     * Placeholder player; the caller-info callback replaces it with the ringtone player, and the
     * later stop() calls act on whichever instance the field holds at that moment.
     */
    private var mediaPlayer = MediaPlayer()
    /**
     * Ring limit in seconds; onCreate replaces it with VideoChatActivity.waitForRandom for random
     * calls.
     */
    private var waitTime = 30
    private var ringTimerTask: TimerTask? = null
    private var didAnswer = false
    private var userId: Int? = null
    private var type: String? = null
    private var ivBigPhoto: ImageView? = null
    /**
     * Stays null until the caller-info callback sets it; sendEvent reads it as "other", and
     * acceptCall passes it to VoiceChatActivity.
     */
    var targetUserInfo: Info? = null
    /**
     * Reset in onCreate and set in onDestroy, so a close event posted after destruction does not
     * call finish again.
     */
    var finished = false
    private var startedTime: String? = null
    // Socket callbacks arrive off the main thread, so finishing is posted to the UI thread.
    // The finished flag makes only the first of several cancel or unanswered-match events close
    // the screen.
    private fun closingListener(eventName: String) = Emitter.Listener {
        sendEvent(eventName)
        try {
            runOnUiThread() {
                if (!this.finished) {
                    this.finished = true
                    if (!isFinishing && !isDestroyed)
                        this.finish()
                }
            }
        } catch (_: Exception) {}
    }
    /**
     * The listeners are kept in fields so that off() in onDestroy removes the same objects that
     * onCreate registered.
     */
    private val cancelCallListener = closingListener("incalling-cancelCallRequest")
    private val unAnsweredRandomMatchListener = closingListener("incalling-unAnsweredRandomMatchDTO")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_call)
        this.finished = false

        // Random-match calls take their ring limit from VideoChatActivity before the Timer starts,
        // so the value must be set here first.
        if (this.intent.getStringExtra("callType") == "random"){
            waitTime = VideoChatActivity.waitForRandom
        }


        // Either a server-side cancel or an unanswered random match closes this screen through
        // closingListener.
        MainActivity.socketManager?.socket?.on("cancelCallRequest", cancelCallListener)
        MainActivity.socketManager?.socket?.on("unAnsweredRandomMatchDTO", unAnsweredRandomMatchListener)

        turnScreenOnAndKeyguardOff()
        // These window flags let the call screen appear over the keyguard and keep the display on
        // while it rings.
        window.apply {
            vm.getMyInfo()
            addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        profileImageView = findViewById(R.id.caller_profile_iv)
        ivBigPhoto = findViewById(R.id.ivBigPhoto)
        userNameTextView = findViewById(R.id.caller_username_tv)
        cameraView = findViewById<View>(R.id.camera_view) as CameraView

        userManager.currentUser?.let {
            userManager.refreshLoginState(it)
        }

        // When extras are absent, the else branch's getters return null or 0, so its callerId
        // block is skipped and no caller info is loaded.
        if (intent.extras != null) {
                token = intent.extras!!.getString("agoraToken")
                channelName = intent.extras!!.getString("agoraChannelName")
                // getInt yields 0 when the key is missing.
                userId = intent.extras!!.getInt("agoraUid")
                type = intent.extras!!.getString("type")
                // Voice calls skip the camera; for other types, the preview is made visible and
                // opened inside the permission callback.
                if (type != "APP_CALL_REQUEST")
                    PermissionX.init(this)
                        .permissions(
                            Manifest.permission.CAMERA
                        )
                        .request { allGranted, grantedList, deniedList ->
                            cameraView?.visibility = View.VISIBLE
                            cameraView?.openAsync(CameraView.findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT))
                        }
                startedTime = intent.extras!!.getString("time")
                // Everything in this callback depends on the view model answering for this
                // callerId; without a callerId the ringtone never starts.
                intent.extras!!.getString("callerId")?.let { callerId ->
                vm.userInfo(
                    callerId){
                    this.targetUserInfo = it.info
                        // The same image is loaded into both the circular avatar and the large
                        // background photo, and load errors are swallowed so a bad image cannot
                        // stop the ringtone from starting.
                        profileImageView?.run {
                            try {
                                Glide.with(this@InCallActivity)
                                    .load(targetUserInfo?.profile?.image)
                                    .fitCenter()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .dontAnimate()
                                    .into(this)
                            } catch (_: Exception) {}
                        }

                        ivBigPhoto?.run {
                            try {
                                Glide.with(this@InCallActivity)
                                    .load(targetUserInfo?.profile?.image)
                                    .fitCenter()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .dontAnimate()
                                    .into(this)
                            } catch (_: Exception) {}
                        }

                    userNameTextView?.run {
                        text = it.info?.userName
                    }

                    // The ringtone loops until stop() is called in onPause, onDestroy,
                    // onBackPressed, denyCall or acceptCall.
                    runOnUiThread {
                        mediaPlayer = MediaPlayer.create(this, R.raw.ring_ring)
                        mediaPlayer.isLooping = true
                        mediaPlayer.start()
                    }
                }
                }
            }

        else {
            token = intent.getStringExtra("agoraToken")
            channelName = intent.getStringExtra("agoraChannelName")
            userId = intent.getIntExtra("agoraUid", 0)
            intent.getStringExtra("callerId")?.let { callerId ->
            vm.userInfo(
                callerId){ response ->
                profileImageView?.run {
                    Glide.with(this@InCallActivity)
                        .load(targetUserInfo!!.profile!!.image)
                        .into(this)
                }

                userNameTextView?.run {
                    text = response.info?.userName
                }
            }
            }
        }

        // The Timer runs this task off the main thread. Because the first run has no delay, the
        // count reaches 1 at once, so with waitTime 30 the limit is hit about 29 seconds after
        // scheduling.
        ringTimerTask = object: TimerTask() {
            override fun run() {
                waitingSeconds += 1
                if (waitingSeconds == waitTime) {
                    sendEvent("incalling-waitTime finished")

                    // Cancelling the task stops further ticks, so the equality check fires only
                    // once.
                    cancel()

                    try {
                        showNotification()
                    } catch (_: Exception) {}
                    // CameraView must be touched on the UI thread, so closing it is posted there
                    // from the timer thread.
                    runOnUiThread { cameraView?.close() }
                    // Opening MainActivity does not finish this activity; its teardown happens in
                    // onDestroy.
                    startActivity(Intent(this@InCallActivity, MainActivity::class.java))
                }
            }
        }

        // Runs the task immediately and then every 1000 ms until it is cancelled.
        Timer().schedule(ringTimerTask, 0, 1000)
    }

    /**
     * Unregisters both socket listeners and releases the camera, player and timer, then clears the
     * global incoming-call flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        finished = true
        MainActivity.socketManager?.socket?.off("cancelCallRequest", cancelCallListener)
        MainActivity.socketManager?.socket?.off("unAnsweredRandomMatchDTO", unAnsweredRandomMatchListener)
        cameraView?.close()
        mediaPlayer.stop()
        ringTimerTask?.cancel()
        App.incomingCall = false
    }

    /**
     * Leaving the screen silences the ring but keeps the Timer running, so the missed-call path
     * can still fire.
     */
    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "InCallActivity-Out"
        mediaPlayer.stop()
        lifeState = 0
    }

    /**
     * Back press is treated as a denial, with the same deny request as denyCall plus its own
     * analytics detail.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cameraView?.close()
        vm.deny(DenyCallRequest().apply {
            // A missing callId becomes 0, while a non-numeric callId makes toInt() throw
            // NumberFormatException.
            this.callId = intent.getStringExtra("callId")?.toInt() ?: 0
        })
        ringTimerTask?.cancel()
        mediaPlayer.stop()
        App.incomingCall = false
        sendEvent("incalling-backpress")
        finish()
    }

    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "InCallActivity-In"
    }

    /**
     * Layout click handler. The analytics call type is Voice only for APP_CALL_REQUEST; every
     * other type counts as Video.
     */
    fun denyCall(view: View) {
        if (type == "APP_CALL_REQUEST") {
            val eventData = JSONObject()
            eventData.put("Call Type", "Voice")
            MainActivity.mp?.track("Deny Call", eventData)
        } else {
            val eventData = JSONObject()
            eventData.put("Call Type", "Video")
            MainActivity.mp?.track("Deny Call", eventData)
        }

        vm.deny(DenyCallRequest().apply {
            this.callId = intent.getStringExtra("callId")?.toInt() ?: 0
        })
        ringTimerTask?.cancel()
        mediaPlayer.stop()
        sendEvent("incalling-deny")
        finish()
    }



    /**
     * Stops the ring and forwards the call extras to the chat screen, with numeric extras falling
     * back to 0 when absent.
     */
    fun acceptCall(view: View) {
        ringTimerTask?.cancel()
        didAnswer = true

        mediaPlayer.stop()
        val intent: Intent
        if (type == "APP_CALL_REQUEST") {
            intent = Intent(this, VoiceChatActivity::class.java)
            val eventData = JSONObject()
            eventData.put("Call Type", "Voice")
            MainActivity.mp?.track("Answer Call", eventData)
        } else {
            // Video calls go to whatever activity class VideoChatActivity.intentActivity holds.
            intent = Intent(this, VideoChatActivity.intentActivity)
            val eventData = JSONObject()
            eventData.put("Call Type", "Video")
            MainActivity.mp?.track("Answer Call", eventData)
        }

        intent.putExtra("isIncoming", true)
        // Caller info travels through a static field on VoiceChatActivity, not as an extra, and is
        // set for both voice and video targets.
        VoiceChatActivity.targetUserInfo = targetUserInfo
        intent.putExtra("token", token)
        intent.putExtra("heartbeatInterval", this.intent.getIntExtra("heartbeatInterval", 0))
        intent.putExtra("callType", this.intent.getStringExtra("callType"))
        intent.putExtra("nudityCheckIntervalInSecs", this.intent.getIntExtra("nudityCheckIntervalInSecs", 0))
        intent.putExtra("heartbeatTimeoutCount", this.intent.getIntExtra("heartbeatTimeoutCount", 0))
        intent.putExtra("channelName", channelName)
        intent.putExtra("uid", userId)
        intent.putExtra("type", type)
        intent.putExtra("callId", this.intent.getStringExtra("callId"))

        // The camera is closed before the chat screen starts so that the next activity can open
        // it.
        cameraView?.close()
        startActivity(intent)
        finish()
    }

    /**
     * Builds the missed-call notification, whose text uses the caller name currently shown in the
     * TextView; tapping it opens MainActivity with willShowCallsFragment set.
     */
    private fun showNotification() {
        val builder = NotificationCompat.Builder(this, "Default")
            .setColor(this.resources.getColor(R.color.white))
            .setSmallIcon(R.drawable.ic_stat_call)
            .setContentTitle("Boho Live")
            .setContentText("${userNameTextView?.text.toString()} seni arad\u0131.")
            .setAutoCancel(true)

        val intent = Intent(this.applicationContext, MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_NEW_TASK)

        intent.putExtra("willShowCallsFragment", true)

        // With request code 0 and FLAG_UPDATE_CURRENT, each new notification updates the extras of
        // the same PendingIntent instead of creating a new one.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O; creating an existing channel again does not add a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "Default",
                "Default channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // the notification id comes from the activity's own intent
        val id = this.intent.extras?.getInt("notification_id") ?: 0

        // For example, notification_id 5 gives id 6, and a missing extra gives 1.
        notificationManager.notify(id + 1, builder.build())
    }



    /**
     * Each close path records one "Call Closed" analytics event with the callId, its reason in
     * "detail", and both user ids, either of which may be null.
     */
    fun sendEvent(string: String){

        val map = mutableMapOf<String, Any?>()
        map["callId"] = intent.getStringExtra("callId")
        map["detail"] = string
        map["me"] = userManager.currentUser?.info?.id
        map["other"] = targetUserInfo?.id
        App.amplitude?.track(
            eventType = "Call Closed",
            eventProperties=map )
    }
}
