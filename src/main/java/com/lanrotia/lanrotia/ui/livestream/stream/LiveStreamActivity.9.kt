package com.lanrotia.lanrotia.ui.livestream.stream

import android.app.PictureInPictureParams
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.util.Rational
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.livestream.settings.settings.SettingsFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveStreamActivity : BaseActivity() {

    private var timerHearthBeat: Timer? = null
    private var timerNudity: Timer? = null
    private val handler = Handler(Looper.getMainLooper())
    private fun setupRemoteStreamVideos() {
        with(intent.extras) {
            multiStream = this?.getBoolean("multiStream")
            // A missing extras bundle leaves multiStream null, which takes the relay branch below.
            if (multiStream == false) {
                lifecycleScope.launch(Dispatchers.IO) {
                    binding.remoteVideo.setStreamRelayType(
                        StreamRelayType.NOT_RELAY,
                        isBroadcaster
                    )
                    binding.customStreamCompanent.joinedUser(true, getUserManager())
                    withContext(Dispatchers.Main) {
                        setupRemoteStreamVideosMain()
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    binding.customStreamCompanent.joinedUser(false, getUserManager())
                    binding.remoteVideo.setStreamRelayType(
                        StreamRelayType.START_RELAY,
                        isBroadcaster
                    )
                    val relayedUsersFromIntent =
                        this@with?.getString("relayedUsers").toString()
                    val relay = Gson().fromJson(
                        relayedUsersFromIntent,
                        StreamDataResponse::class.java
                    )
                    // Goals are requested only when this user is the main publisher, compared as
                    // strings.
                    if (streamInfo?.userUuid.toString() == streamInfo?.mainPublisherUuids.toString()) {
                        getViewModel().myGoals(
                            streamInfo?.channelId.toString(),
                            streamInfo?.userId
                        )
                        getViewModel().privateRoomGoal(
                            streamInfo?.channelId.toString(),
                            streamInfo?.userId
                        )
                    }
                    // Falls back to 0 when there are no relayed users.
                    secondUser = relay.relayedUsers?.firstOrNull()?.userId.getOrZero()
                    withContext(Dispatchers.Main) {
                        setupRemoteStreamVideosRelayed(relay)
                    }
                }
            }
        }
    }

    private fun onEnterIntoPIPClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Picture-in-picture needs API 26; the 10:16 ratio keeps the window portrait.
            enterPictureInPictureMode(
                PictureInPictureParams.Builder().setAspectRatio(Rational(10, 16)).build()
            )
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            binding.customStreamCompanent.notShow()
            stream = false
        } else {
            binding.customStreamCompanent.show()
            stream = true
        }
        // CREATED here means the activity is already stopped while the window mode changes.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            if (isBroadcaster) {
                if (isInPictureInPictureMode) {
                    getViewModel().endOfStream()
                    stream = false
                    timerHearthBeat?.cancel()
                    // purge drops the cancelled tasks from the timer's queue.
                    timerHearthBeat?.purge()
                    timerHearthBeat = null
                    timerNudity?.cancel()
                    timerNudity?.purge()
                    timerNudity = null
                    // The 2000 ms wait gives endOfStream time to run before the task is removed.
                    handler.postDelayed({
                                            finishAndRemoveTask()
                                        }, 2000)
                }
            } else {
                // Viewers leave at once; only the heartbeat timer is stopped for them.
                setClosedUser()
                finishAndRemoveTask()
            }
        } else if (lifecycle.currentState == Lifecycle.State.STARTED) {
            Log.e(TAG, "onPictureInPictureModeChanged: 2")
            if (isInPictureInPictureMode) {
                Log.e(TAG, "onPictureInPictureModeChanged: 3")
            } else {
                Log.e(TAG, "onPictureInPictureModeChanged: 4")
            }
        }
    }

    private fun setClosedStreamer() {
        stream = false
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
        timerNudity?.cancel()
        timerNudity?.purge()
        timerNudity = null
        SettingsFragment.micEnabled = false
        if (mainStreamer == true) {
            val intent = Intent(this, EndOfStreamActivity::class.java)
            intent.putExtra("streamId", streamInfo?.channelId)
            // A missing user id is sent as 0.
            intent.putExtra("publisher", streamInfo?.userId?.toInt().getOrZero())
            startActivity(intent)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setClosedUser() {
        stream = false
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
    }

    private fun sendHearthBeat(delay: Long) {
        // Does nothing unless timerHearthBeat was already created. Both the first run and the
        // repeat period use delay.
        timerHearthBeat?.schedule(object : TimerTask() {
            override fun run() {
                checkConnectionStatus()
                getViewModel().hearthBeatStream()
            }
        }, delay, delay)
    }

    private fun checkConnectionStatus() {
        binding.customStreamCompanent.isInternetAvailable { result ->
            binding.customStreamCompanent.getSystemUsage { value ->
                connectionStatusCheck(value, result)
            }
        }
    }

    fun setNudity(videoView: SurfaceView, channel: String?, delay: Long) {
        this@LiveStreamActivity.runOnUiThread {
            timerNudity = Timer()
            // Timer runs this on its own background thread, first after delay ms and then every
            // delay ms.
            timerNudity?.schedule(delay, delay) {
                sendNudityControl(videoView, channel, getViewModel())
            }
        }
    }

    private fun sendNudityControl(videoView: SurfaceView, channel: String?, sharedViewModel: SharedViewModel) {

        usePixelCopy(videoView) { bmp ->
            try {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect. A null bitmap skips
                // compression and leaves the stream empty.
                bmp?.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val imageBytes = baos.toByteArray()
                // Base64.DEFAULT inserts line breaks into the output.
                val encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                lifecycleScope.launch {
                    sendNudity(sharedViewModel, encodedImage, channel)
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun usePixelCopy(videoView: SurfaceView, callback: (Bitmap?) -> Unit) {

        try {
            // createBitmap throws IllegalArgumentException when the view has zero width or height
            // (not laid out yet), which reports null to the callback.
            val bitmap: Bitmap = Bitmap.createBitmap(
                videoView.width,
                videoView.height,
                Bitmap.Config.ARGB_8888
            )

            // A fresh thread per capture keeps PixelCopy's result off the main thread; it is quit
            // inside the result listener.
            val handlerThread = HandlerThread("PixelCopier")
            handlerThread.start()
            // PixelCopy exists from API 24 only; below that no capture happens and the callback is
            // never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The callback runs only when the copy succeeds, but the thread is quit either way
                // so each capture leaves no looper behind.
                PixelCopy.request(videoView, bitmap, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        callback(bitmap)
                    }
                    handlerThread.quitSafely()
                }, Handler(handlerThread.looper))
            }
        } catch (e: IllegalArgumentException) {
            callback(null)
            e.printStackTrace()
        }
    }
}
