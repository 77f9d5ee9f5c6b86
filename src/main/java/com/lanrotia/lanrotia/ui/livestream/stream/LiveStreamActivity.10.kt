package com.lanrotia.lanrotia.ui.livestream.stream

import android.app.PictureInPictureParams
import android.os.Build
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.MyGoalsResponseItem
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.livestream.dto.NewUserPublished
import com.lanrotia.lanrotia.ui.livestream.dto.RelayedUser
import com.lanrotia.lanrotia.ui.livestream.dto.StreamStartInfo
import com.lanrotia.lanrotia.ui.livestream.settings.settings.SettingsFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.dialogextensions.sendOneSignalEvent
import java.util.ArrayList
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Hosts a live stream for both broadcasters and viewers. The companion state is process-wide and
 * outlives any one instance, so the lifecycle methods below reset parts of it.
 */
class LiveStreamActivity : BaseActivity() {
    lateinit var binding: ActivityLiveStreamBinding
    private var timerNudity: Timer? = null

    var isBroadcaster: Boolean = false
    var timerHearthBeat: Timer? = null

    companion object {
        var streamTitle: String? = null
        var streamInfo: StreamStartInfo? = null

        var userRelayed: Int? = null
        var dataGoal: MyGoalsResponseItem? = null
        var relayedUser: MutableList<RelayedUser> = mutableListOf()
        var multiStream: Boolean? = null
        var publisherList: NewUserPublished? = null
        var stream: Boolean? = null
        var mainStreamer: Boolean? = null
        var streamDuration: Int? = null
        var subscribeCount: Int? = null
        var nudity: Boolean? = null
        var activity: LiveStreamActivity? = null
        var fromOnResume: Boolean = false
        var isOpening: Boolean = false

        var streamCount: Int = 0

        var nudityCheckIntervalInSecs: Int? = null
        var streamFollow: Int? = null
        var mainStreamId: Int? = null
        var mainPublisherUuid: String? = null
        var secondUser: Int? = null
        var isInRelay: Boolean? = null
        var giftCount: Int? = null
        var giftProductCode: String? = null
        var premiumRoom: Boolean = false
    }

    /**
     * Expects a body shaped like {"header":{"error":{"message":...}}}. If parsing fails anywhere,
     * the error is only logged and no dialog is shown.
     */
    private fun showError(errorBody: String) {
        try {
            val json = JSONObject(errorBody)
            val message =
                json.getJSONObject("header").getJSONObject("error").getString("message") ?: ""
            showDialog(
                getString(R.string.app_name),
                message
            ) { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onStop() {
        super.onStop()

        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
            }
        }

        mainStreamId = null
        mainStreamer = null

        // Cancel stops future runs, purge drops cancelled tasks from the queue, and nulling lets a
        // later start create a fresh Timer, since a cancelled Timer accepts no new tasks.
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null


        timerNudity?.cancel()
        timerNudity?.purge()
        timerNudity = null

        stream = false

        // Lets the screen sleep while stopped. onResume adds the flag back.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Rejoins the streamer channel with the saved token, channel and user id. If streamInfo is
     * null, the token and channel are passed as the text "null".
     */
    private fun setAgain() {
        agoraEngineViewModel.joinStreamerChannel(
            streamInfo?.rtcToken.toString(),
            streamInfo?.channelName.toString(),
            streamInfo?.userId?.toInt().orZero
        )

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("LiveStreamActivity-In")
        agoraEngineViewModel.muteStream(SettingsFragment.isMicEnabled)
        // Only a broadcaster rejoins on resume. If the socket has dropped, it reconnects before
        // the channel is rejoined.
        if (isBroadcaster) {
            if (MainActivity.socketManager?.socket?.connected() == false) {
                fromOnResume = true
                mainStreamer = true

                MainActivity.socketManager?.socket?.connect()

                setAgain()
            } else {
                fromOnResume = true
                mainStreamer = true

                setAgain()
            }
        }


        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            }
        }

    }


    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("LiveStreamActivity-Out")

        // Viewers drop into picture-in-picture when the screen goes to the background.
        // Broadcasters never do. PiP entry here needs Android 8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // for Android 8 and above
            if (!isBroadcaster)
                onEnterIntoPIPClicked()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // for Android 8 and above
            if (!isBroadcaster)
                onEnterIntoPIPClicked()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // These companion fields would otherwise carry over into the next stream screen opened in
        // this process.
        streamInfo = null

        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
            }
        }

        fromOnResume = false
        isOpening = false
        stream = false
        SettingsFragment.isMicEnabled = false
        relayedUser = ArrayList()
        userRelayed = null

        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null

        timerNudity?.cancel()
        timerNudity?.purge()
        timerNudity = null

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        if (!isBroadcaster) {
            // streamCount lives in the companion, so it counts viewed streams across instances
            // within one process.
            ++streamCount

            streamDuration?.toLong()?.let {
                (System.currentTimeMillis() - it).toInt()
            }

            sendOneSignalEvent("stream_count", streamCount)
            sendOneSignalEvent("stream_giftCount", giftCount.orZero)
            sendOneSignalEvent("stream_duration", streamDuration.orZero)
            sendOneSignalEvent("stream_follow_count", streamFollow.orZero)
        }


        // Only remove a second video when a second user was recorded.
        if (secondUser != null) {
            binding.remoteVideo.removeRemoteSecondUserVideo(
                agoraEngineViewModel, secondUser, this
            )
        }
        binding.apply {
            customStreamCompanent.removeObserver(viewModel, this@LiveStreamActivity)
        }
    }
}
