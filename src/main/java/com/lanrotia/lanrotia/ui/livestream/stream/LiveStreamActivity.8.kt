package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.recyclerview.widget.ItemTouchHelper
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.livestream.dto.StreamStartInfo
import com.lanrotia.lanrotia.util.dialogextensions.setUserProfile

class LiveStreamActivity : BaseActivity() {

    companion object {
        /**
         * Companion fields are shared by every instance and outlive a single activity, so values
         * stored during one stream are still there for the next.
         */
        private var activity: LiveStreamActivity ?= null
        private var streamInfo: StreamStartInfo? = null
        private var mainStreamer: Boolean?= null
        private var mainStreamId: Int?= null
        private var mainPublisherUuid: String?= null

    }

    var isBroadcaster = false
    lateinit var binding: ActivityLiveStreamBinding

    // Setup Agora engine and join Agora channel
    private fun initAgoraEngineAndJoinChannel() {
        // The helper is attached before the role split, so the joined-user list takes touch
        // gestures in both roles.
        val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
        touchHelper.attachToRecyclerView(binding.rcvNewUser)
        binding.rcvNewUser.adapter = getAdapterUserJoined()
        // Broadcasters join with the streamer role and load goals and private-room gifts; viewers
        // join with the user role and load campaign and report data.
        if (isBroadcaster) {
            getAgoraEngineViewModel().streamerRole()
            // A null streamInfo turns the token and channel name into the text "null", and a
            // missing userId becomes 0 through orZero.
            getAgoraEngineViewModel().joinStreamerChannel(
                streamInfo?.rtcToken.toString(),
                streamInfo?.channelName.toString(),
                streamInfo?.userId?.toInt().orZero()
            )
            getViewModel().myGoals(streamInfo?.channelId.toString(), getUserManager().getCurrentUser()?.info?.identifier.toString())
            getViewModel().privateRoomGoal(streamInfo?.channelId.toString(), getUserManager().getCurrentUser()?.info?.identifier.toString())
            getViewModel().getStreamGiftsPrivateRoom()
            // Visibility follows the role, so this passes true here and false in the viewer
            // branch.
            binding.customStreamCompanent.setVisibility(isBroadcaster)
            binding.apply {
                this@LiveStreamActivity.runOnUiThread {
                    customStreamCompanent.sendMessage(getUserManager())
                    getAdapter().setOnItemClick {
                        getViewModel().getStreamGiftsNormal()
                    }
                    customStreamCompanent.popupStreamerMenu(this@LiveStreamActivity, getViewModel(),streamInfo?.channelId.toString(),getUserManager().getCurrentUser()?.info?.identifier.toString())
                }
            }
            // Only the broadcaster branch sets the main-streamer fields; the viewer branch leaves
            // whatever an earlier run stored.
            mainStreamer = true
            mainStreamId = getUserManager().getCurrentUser()?.info?.identifier.orZero()
            mainPublisherUuid = getUserManager().getCurrentUser()?.info?.id.toString()
            binding.customStreamCompanent.setOnIgStreamGiftUser {
                getViewModel().getStreamGiftsNormal()
            }
        }else{
            binding.customStreamCompanent.sendPrivateGift {
                getViewModel().getStreamGiftsPrivateRoom()
            }
            binding.customStreamCompanent.setVisibility(isBroadcaster)
            getAgoraEngineViewModel().userRole()
            getAgoraEngineViewModel().joinUser(
                streamInfo?.rtcToken.toString(),
                streamInfo?.channelName.toString(),
                streamInfo?.userId?.toInt().orZero()
            )
            binding.customStreamCompanent.setOnIgStreamGiftUser {
                getViewModel().getStreamGiftsNormal()
            }
            this.runOnUiThread {
                binding.customStreamCompanent.sendMessage(getUserManager())
            }
            getViewModel().getCampaign()
            getAgoraEngineViewModel().updateBooleanValue(true)
            this.runOnUiThread {
                binding.customStreamCompanent.userPopUp(isBroadcaster,this@LiveStreamActivity,getAgoraEngineViewModel(),streamInfo?.channelId.toString(),streamInfo?.mainPublisherUuids.toString())
            }
            // Open a profile only for messages from other users
            getAdapter().setOnItemClick {
                // Both uuids are compared as text, so a message whose userUuid equals the current
                // user's id is ignored.
                if (it.userUuid != getUserManager().getCurrentUser()?.info?.id.toString()){
                    this@LiveStreamActivity.setUserProfile(getViewModel(),it.userUuid,getSharedViewModel(),isBroadcaster)
                }
            }
            getViewModel().getStreamReportGift_2()
            getViewModel().getStreamReportCount_2()
            getViewModel().getStreamReportDuration_2()
            getViewModel().getStreamReportFollow_2()
            getViewModel().getStreamGifts(streamInfo?.channelId,streamInfo?.userId)
            // The viewer's own join is handled before the remote videos are set up.
            val iUser = getViewModel().iJoined(isBroadcaster,getUserManager().getCurrentUser(),getUserManager())
            userJoinedProcess(iUser)
            // Set up the remote users' videos
            setupRemoteStreamVideos()
        }
    }
}
