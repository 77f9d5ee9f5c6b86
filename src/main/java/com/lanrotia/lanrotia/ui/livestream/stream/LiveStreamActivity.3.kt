package com.lanrotia.lanrotia.ui.livestream.stream

import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.SocketEventResponse
import com.lanrotia.lanrotia.ui.livestream.dto.UserJoinedResponse
import com.lanrotia.lanrotia.ui.livestream.settings.settings.SettingsFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.voiceroom.util.collectFlowOnResumed
import com.lanrotia.lanrotia.util.getGiftStringByType
import com.lanrotia.lanrotia.util.dialogextensions.acceptedPublisher
import com.lanrotia.lanrotia.util.dialogextensions.setClosedDialog
import com.lanrotia.lanrotia.util.dialogextensions.setPublisherDialog
import com.lanrotia.lanrotia.util.dialogextensions.setWarningDialog
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen shared by broadcasters and viewers; isBroadcaster picks which branch of each socket event
 * applies.
 */
class LiveStreamActivity: BaseActivity()  {

    lateinit var binding: ActivityLiveStreamBinding
    var timerHearthBeat: Timer? = null
    var isBroadcaster = false
    private var timerNudity: Timer? = null

    // Reacts to each incoming socket event and updates the chat, dialogs, gifts, goals,
    // relays and the stream state.
    private fun collectSocketEvent() {
        collectFlowOnResumed(viewModel.socketEvents) { it: SocketEventResponse<Any> ->
            when (it) {
                is SocketEventResponse.ChatMsg -> {
                    runOnUiThread {
                        binding.customStreamCompanent.setMessageAdapter(
                            adapter, StreamMessages(
                                it.data.userName.toString(),
                                it.data.content.toString(),
                                profileImage = it.data.profileImg.toString(),
                                userUuid = it.data.userUuid.toString(),
                                msgTime = System.currentTimeMillis()
                            )
                        )

                        binding.customStreamCompanent.goToDown(adapter)

                    }
                }

                is SocketEventResponse.ChatHistory -> {
                    // A null message list adds nothing. History entries are stamped with the
                    // current time, not their send time, and missing text, image or uuid become
                    // empty strings.
                    it.data.messages?.forEach { message ->
                        binding.customStreamCompanent.setMessageAdapter(
                            adapter, StreamMessages(
                                message.userName.toString(),
                                message.message ?: "",
                                message.userImage ?: "",
                                message.uuId ?: "",
                                System.currentTimeMillis()
                            )
                        )
                    }
                }

                is SocketEventResponse.BePublisher -> {
                    runOnUiThread {
                        val title = getString(R.string.text_be_publisher_title)
                        val message = getString(R.string.text_be_publisher_desc,it.data.userName)
                        setPublisherDialog(title, message, bePublisherAction(this,it))
                    }
                }

                is SocketEventResponse.PublisherJoined -> {
                    runOnUiThread {
                        // Both roles start the media relay, but only non-broadcasters get the
                        // accept dialog. The early return skips it for the broadcaster.
                        if (isBroadcaster) {
                            startMediaRelay(it.data)
                            return@runOnUiThread
                        }

                        startMediaRelay(it.data)
                        val title = getString(R.string.text_accept_publisher_title)
                        val message = getString(R.string.text_accept_publisher_desc, streamInfo?.userName)
                        acceptedPublisher(title, message, publisherAcceptedAction())
                    }

                }

                is SocketEventResponse.UserKick -> {
                    // A kick only affects a viewer whose id matches the kicked uuid. The engine
                    // and heartbeat are stopped before the dialog so no more heartbeats go out.
                    if (!isBroadcaster) {
                        if ((it.data.userUuid.toString() == userManager.currentUser?.info?.id.toString())) {
                            agoraEngineViewModel.destroyEngine()
                            timerHearthBeat?.cancel()
                            timerHearthBeat?.purge()
                            // Nulled after cancel because a cancelled Timer cannot be scheduled
                            // again.
                            timerHearthBeat = null
                            stream = false

                            val title = getString(R.string.txt_stream_kick_title)
                            val message1 = getString(R.string.txt_stream_kick_desc)
                            val message2 = getString(R.string.txt_stream_kick_desc2)
                            setWarningDialog(
                                title,
                                message1,
                                " ",
                                2,
                                message2
                            )
                        }
                    }
                }

                is SocketEventResponse.SubscriberJoined -> {
                    // The user's own join event is ignored, so they are never announced to
                    // themselves.
                    if (it.data.userUuid != userManager.currentUser?.info?.id.toString()) {
                        userJoinedProcess(it.data)
                    }
                }

                is SocketEventResponse.PrsStarted -> {
                    // This compares against identifier, while UserLeft below compares against id.
                    // With no current user it is an empty string, so every publisherId differs and
                    // the private-room switch runs.
                    val myUuid = userManager.currentUser?.info?.identifier ?: ""
                    runOnUiThread {
                        // Everyone except the private-room publisher leaves the public channel and
                        // switches to the private-room view.
                        if (it.data.publisherId != myUuid) {
                            (agoraEngineViewModel.mRtcEngine)?.leaveChannel()
                            timerHearthBeat?.cancel()
                            timerHearthBeat?.purge()
                            timerHearthBeat = null
                            binding.customStreamCompanent.hidePrivateRoomGoalLabelForMan()
                            binding.customStreamCompanent.showPrivateRoom()
                            startThePrivate()
                        }
                    }
                }

                is SocketEventResponse.UserLeft -> {
                    val myId = userManager.currentUser?.info?.id ?: ""
                    val isMe = it.data.userUuid == myId
                    // Only the current user leaving because a private room started moves this
                    // screen into the private room.
                    if (it.data.reason == "prs_started" && isMe) {
                        binding.customStreamCompanent.hidePrivateRoomGoalLabelForMan()
                        binding.customStreamCompanent.showPrivateRoom()
                        runOnUiThread {
                            handlePrivateRoomStarted(it.data)
                        }
                    }
                }

                is SocketEventResponse.ChannelTerminated -> {
                    // isInPictureInPictureMode exists only from API 24. Moving the task back takes
                    // a floating window off screen before the closing steps run.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
                        moveTaskToBack(false)
                    }
                    // A nudity termination only acts on broadcasters. Viewers get no handling in
                    // this branch.
                    if (it.data.nudity == true) {
                        if (isBroadcaster) {
                            stream = false
                            agoraEngineViewModel.destroyEngine()
                            timerHearthBeat?.cancel()
                            timerHearthBeat?.purge()
                            timerHearthBeat = null
                            timerNudity?.cancel()
                            timerNudity?.purge()
                            timerNudity = null
                            SettingsFragment.micEnabled = false
                            binding.remoteVideo.removeLocalVideoStreamers(
                                agoraEngineViewModel,
                                this
                            )
                            // The main streamer goes to the end-of-stream screen flagged for
                            // nudity, with a publisher id of 0 when userId is null. Other
                            // co-publishers return to the main screen.
                            if (mainStreamer == true) {
                                val intent = Intent(this, EndOfStreamActivity::class.java)
                                intent.putExtra("streamId", streamInfo?.channelId.toString())
                                intent.putExtra("publisher", streamInfo?.userId?.toInt().getOrZero())
                                intent.putExtra("nudity", true)
                                startActivity(intent)
                            } else {
                                val intent = Intent(this, MainActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    } else {
                        // A normal termination closes the stream only for viewers of this channel.
                        // channelId is compared as an Int, and it is null when streamInfo is
                        // missing.
                        if (it.data.channelId == streamInfo?.channelId?.toInt() && !isBroadcaster) {
                            agoraEngineViewModel.destroyEngine()
                            timerHearthBeat?.cancel()
                            timerHearthBeat?.purge()
                            timerHearthBeat = null

                            setClosedDialog()
                        }
                    }
                }

                is SocketEventResponse.GoalAchieved -> {
                    // Every client counts achieved goals, but only the broadcaster refreshes the
                    // gift list.
                    viewModel.incrementGoalAchievedCounter()
                    if (isBroadcaster) {
                        viewModel.getStreamGifts(
                            streamInfo?.channelId.toString(),
                            streamInfo?.userId
                        )
                    }
                }

                is SocketEventResponse.GiftSend -> {
                    // The gift is added to the joined-users list straight away, while the
                    // on-screen gift effect is posted to the UI thread.
                    adapterUserJoined.updateData(
                        UserJoinedResponse(
                            responserName = it.data.sourceUserName,
                            responserImg = it.data.sourceUserImage,
                            giftStr = getGiftStringByType(giftType = it.data.giftProductCode),
                            pcName = it.data.giftImage,
                            giftCount = it.data.giftCount,
                            authType = 2
                        )
                    )
                    runOnUiThread {
                        binding.customStreamCompanent.setGift(viewModel, this, it.data)
                    }
                    // setProgress runs once per progress entry, in list order.
                    it.data.goalProgressData.forEach {
                        binding.customStreamCompanent.setProgress(
                            it.goalTarget,
                            it.currentValue,
                            it.currentValue,
                            it.goalTarget
                        )
                    }
                }

                is SocketEventResponse.GoalAdded -> {
                    // During a relay, only the main publisher refetches goals, keyed by
                    // streamGiftUser. Outside a relay, a broadcaster uses their own identifier and
                    // a viewer uses streamGiftUser.
                    if (isInRelay == true) {
                        if (streamInfo?.userUuid == streamInfo?.mainPublisherUuids) {
                            viewModel.myGoals(
                                streamInfo?.channelId.toString(),
                                streamInfo?.streamGiftUser.toString()
                            )
                        }
                    } else {
                        if (isBroadcaster) {
                            viewModel.myGoals(
                                streamInfo?.channelId.toString(),
                                userManager.currentUser?.info?.identifier.toString()
                            )
                        } else {
                            viewModel.myGoals(
                                streamInfo?.channelId.toString(),
                                streamInfo?.streamGiftUser.toString()
                            )
                        }
                    }
                }

                is SocketEventResponse.PrsGoalAdded -> {
                    // Same key choice as GoalAdded, but for the private-room goal.
                    if (isInRelay == true) {
                        if (streamInfo?.userUuid == streamInfo?.mainPublisherUuids) {
                            viewModel.privateRoomGoal(
                                streamInfo?.channelId.toString(),
                                streamInfo?.streamGiftUser.toString()
                            )
                        }
                    } else {
                        if (isBroadcaster) {
                            viewModel.privateRoomGoal(
                                streamInfo?.channelId.toString(),
                                userManager.currentUser?.info?.identifier.toString()
                            )
                        } else {
                            viewModel.privateRoomGoal(
                                streamInfo?.channelId.toString(),
                                streamInfo?.streamGiftUser.toString()
                            )
                        }
                    }
                }

                is SocketEventResponse.ChannelTerminatedByAdmin -> {
                    // An admin shutdown also finishes the activity for viewers. The broadcaster
                    // path is left to setClosedStreamer.
                    if (isBroadcaster) {
                        setClosedStreamer()
                    } else {
                        setClosedUser()
                        finish()
                    }
                }

                is SocketEventResponse.StreamRelayStart -> {
                    binding.customStreamCompanent.joinedUser(false,userManager)
                        // relayedUsers must not be empty, because first() throws on an empty list.
                        // With one entry, first() and last() are the same user.
                        relayedUser = it.data.relayedUsers.toMutableList()
                        // Viewers show the first relayed user in the second-user slot and the last
                        // one in the first-user slot. secondUser keeps the first user's id, or 0
                        // when it is null.
                        if (!isBroadcaster) {
                            binding.remoteVideo.setStreamRelayType(StreamRelayType.START_RELAY,isBroadcaster)
                            secondUser = it.data.relayedUsers.first().userId.getOrZero()

                            binding.remoteVideo.setupRemoteSecondUserVideo(
                                agoraEngineViewModel,
                                it.data.relayedUsers.first().userId.getOrZero(),
                                this,
                                it.data.relayedUsers.first().userName.toString(),
                                it.data.relayedUsers.first().profileImage.toString()
                            )

                            binding.remoteVideo.setupRemoteFirstUserVideo(
                                agoraEngineViewModel,
                                it.data.relayedUsers.last().userId.getOrZero(),
                                this
                            )
                        } else {
                            // Among broadcasters, only the main streamer fills in the relayed
                            // users' info.
                            if (mainStreamer == true){
                                setRelayedUsersInfo()
                            }
                        }
                    }


                is SocketEventResponse.StreamRelayFinish -> {
                    endRelay()
                }

                is SocketEventResponse.PublisherKick -> {
                    // publisherKickAction runs on the IO dispatcher, off the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        publisherKickAction(this@LiveStreamActivity)
                    }
                }

                else -> {

                }
            }
        }
    }
}
