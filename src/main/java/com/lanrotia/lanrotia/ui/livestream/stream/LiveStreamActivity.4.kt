package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.livestream.dto.NewUserPublished
import com.lanrotia.lanrotia.ui.livestream.dto.StreamStartInfo
import com.lanrotia.lanrotia.ui.livestream.dto.UserLeftrResponse
import com.lanrotia.lanrotia.util.dialogextensions.privateRoomStarted
import java.util.Timer
import kotlinx.coroutines.launch

class LiveStreamActivity : BaseActivity() {

    private lateinit var binding: ActivityLiveStreamBinding

    var isBroadcaster: Boolean = false

    private var timerHearthBeat: Timer? = null

    /**
     * These fields live in the companion object, so they are shared by every instance of this
     * activity and outlive a recreated one. The activity does not reset them.
     */
    companion object {
        private var activity: LiveStreamActivity? = null

        private var streamInfo: StreamStartInfo? = null

        private var secondUser: Int? = 0

        private var isInRelay: Boolean? = false
    }

    private fun endRelay() {
        // The guard makes the relay stop calls run only once per relay. The view reset below runs
        // on every call, even when no relay was active.
        if (isInRelay == true) {
            isInRelay = false
            runOnUiThread {
                agoraEngineViewModel.stopMediaRelay()
                viewModel.stopStreamRelay(1)
            }
        }
        binding.remoteVideo.setStreamRelayType(
            StreamRelayType.NOT_RELAY, isBroadcaster
        )
        // Only viewers re-point their views: back to the first streamer's video, with the second
        // user's video removed.
        if (!isBroadcaster) {
            binding.customStreamCompanent.joinedUser(true, userManager)
            binding.remoteVideo.setupRemoteFirstUserVideo(
                agoraEngineViewModel, streamInfo?.streamGiftUser?.toInt().getOrZero(), this
            )
            binding.remoteVideo.removeRemoteSecondUserVideo(
                agoraEngineViewModel, secondUser, this
            )
        }

    }


    private fun handlePrivateRoomStarted(userData: UserLeftrResponse) {
        // Leave the channel and stop the heartbeat first, so neither keeps running once the
        // private room takes over.
        agoraEngineViewModel.mRtcEngine?.leaveChannel()
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
        val goalState = viewModel.privateRoomGoal.value
        // The private goal dialog only appears if the goal has already loaded successfully.
        // Otherwise this method does nothing past the teardown above.
        if (goalState != null && goalState is BaseListUiState.Success) {
            if (goalState.data?.body != null) {
                // Only viewers are offered the private gift. Broadcasters just leave.
                if (!isBroadcaster) {
                    goalState.data.body.privateGoal?.let { privateGoal ->
                        this.privateRoomStarted(
                            privateGoal.giftImage.toString(),
                            privateGoal.giftCredits.toString()
                        ) {
                            viewModel.sendPrvGift(
                                userData.channelId.toString(),
                                userData.publisherId.toString(),
                                SendStreamPrvGiftRequest(
                                    privateGoal.giftProductId, privateGoal.giftTarget
                                )
                            )
                        }
                    }

                }

            }
        }
    }

    private fun startPrivate() {
        agoraEngineViewModel.mRtcEngine?.leaveChannel()
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
        startThePrivate()
    }

    private fun startMediaRelay(eventData: NewUserPublished) {
        lifecycleScope.launch {
            // A viewer becoming a co-streamer needs a full engine rebuild. An existing broadcaster
            // only needs its relay targets refreshed in the else branch.
            if (!isBroadcaster) {
                // A viewer becomes a co-streamer: rebuild the engine in the streamer role
                binding.customStreamCompanent.joinedUser(false, userManager)
                isBroadcaster = true
                mainStreamer = false
                timerHearthBeat?.cancel()
                timerHearthBeat?.purge()
                timerHearthBeat = null
                nudityCheckIntervalInSecs = eventData.nudityCheckIntervalInSecs
                // A cancelled Timer cannot be scheduled again, so a new one replaces it.
                timerHearthBeat = Timer()
                publisherList = eventData
                // The engine is destroyed before it is re-initialised, so the streamer role and
                // channel join start from a fresh instance.
                agoraEngineViewModel.destroyEngine()
                agoraEngineViewModel.initAgoraEngineAndJoinChannel(
                    baseContext
                )
                agoraEngineViewModel.streamerRole()
                binding.customStreamCompanent.streamGoalInfo()
                val currentPublishers =
                    eventData.publishers.filter { it.agoraUid == userManager.currentUser?.info?.identifier.getOrZero() }
                val currentUser = userManager.currentUser?.info?.identifier?.let { userId ->
                    eventData.publishers.filter { it.userId == userId }
                } ?: emptyList()
                currentUser.forEach { publisher ->
                    agoraEngineViewModel.joinStreamerChannel(
                        publisher.userRtcToken,
                        publisher.userChannelName,
                        userManager.currentUser?.info?.identifier.getOrZero()
                    )
                    binding.customStreamCompanent.setUser(
                        publisher.userName, publisher.userImage
                    )
                }
                currentPublishers.forEach { joins ->
                    joins.channels.filter { it.channelName != joins.userChannelName }
                        .forEach { channel ->
                            agoraEngineViewModel.setupChannelMediaRelay(
                                currentToken = joins.userRtcToken,
                                currentChannelName = joins.userChannelName,
                                relayChannelName = channel.channelName,
                                relayToken = channel.rtcToken
                            )
                        }
                    binding.customStreamCompanent.popupStreamerMenu(
                        this@LiveStreamActivity,
                        viewModel,
                        eventData.channelId.toString(),
                        userManager.currentUser?.info?.identifier.toString()
                    )
                }
                adapter.setOnItemClick {
                    onItemClick(this@LiveStreamActivity, it)
                }
                binding.remoteVideo.setStreamRelayType(
                    StreamRelayType.START_RELAY, isBroadcaster
                )
                binding.customStreamCompanent.setVisibleForMulti()
            } else {
                publisherList = eventData
                val currentPublishers =
                    eventData.publishers.filter { it.agoraUid == userManager.currentUser?.info?.identifier.getOrZero() }
                currentPublishers.forEach { joins ->
                    joins.channels.filter { it.channelName != joins.userChannelName }
                        .forEach { channel ->
                            agoraEngineViewModel.setupChannelMediaRelay(
                                currentToken = joins.userRtcToken,
                                currentChannelName = joins.userChannelName,
                                relayChannelName = channel.channelName,
                                relayToken = channel.rtcToken
                            )
                        }
                }
                binding.remoteVideo.setStreamRelayType(
                    StreamRelayType.START_RELAY, isBroadcaster
                )
                binding.customStreamCompanent.streamGoalInfo()
            }
        }
    }
}
