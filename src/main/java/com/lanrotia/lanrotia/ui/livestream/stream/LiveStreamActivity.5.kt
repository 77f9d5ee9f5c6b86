package com.lanrotia.lanrotia.ui.livestream.stream

import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.livestream.dto.NewUserPublished
import com.lanrotia.lanrotia.ui.livestream.dto.PublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.RelayedUser
import com.lanrotia.lanrotia.ui.livestream.dto.StreamStartInfo
import com.lanrotia.lanrotia.ui.livestream.dto.UserJoinedResponse
import com.lanrotia.lanrotia.util.dialogextensions.setMultiStreamSettingsDialog

class LiveStreamActivity : BaseActivity() {
    private lateinit var binding: ActivityLiveStreamBinding

    private fun setRelayedUsersInfo() {
        // mainStreamer is nullable, so null counts as not the main streamer.
        if (mainStreamer == true) {
            // Drops the main streamer's entry, but when mainStreamId is null every relayed user is
            // kept, including any whose userId is null.
            val relayedUsers = relayedUser.filter { it.userId != mainStreamId || mainStreamId == null }
            relayedUsers.forEach { user ->
                binding.remoteVideo.setUser(mainStreamer, {
                    this.setMultiStreamSettingsDialog {
                        RelayedUserSettings(this, user)
                    }
                })
            }
        }
    }

    internal fun executePublisherFiltering() {
        val selfUser = getOrZero(
            userManager.currentUser?.info?.identifier
        )
        // Leaves out the current user's own uid so it is not set up as a remote video.
        val filteredPublisherList = publisherList?.publishers?.filter {
            it.agoraUid != selfUser
        }
        filteredPublisherList?.forEach {publisher ->
            secondUser = publisher.agoraUid
            binding.remoteVideo.setupRemoteSecondUserVideo(
                agoraEngineViewModel,
                getOrZero(publisher.agoraUid),
                this,
                publisher.userName,
                publisher.userImage
            )
        }
        binding.remoteVideo.setupLocalVideoStreamers(
            agoraEngineViewModel,
            getOrZero(
                userManager.currentUser?.info?.identifier),
            baseContext,
            streamInfo?.channelId.toString(),
            nudityCheckIntervalInSecs?.toLong()?:0,
            isInRelay,
            mainStreamer
        )
    }
    private fun userJoinedProcess(data: PublisherResponse) {
        binding.customStreamCompanent.userJoinedStream(
            StreamMessages(
                data.userName.toString(),
                data.userName + " " + getString(R.string.txt_stream_joined),
                data.userImage.toString(),
                data.userUuid.toString(),
                System.currentTimeMillis()
            ),
            adapter
        )
        // Only these four badge levels go to the joined-users list. Any other level, or null, is
        // skipped.
        if (data.userBadgeLevel == "silver_member" || data.userBadgeLevel == "bronze_member" || data.userBadgeLevel == "boho_member" || data.userBadgeLevel == "gold_member") {
            adapterUserJoined.updateData(
                UserJoinedResponse(
                    data.userId,
                    data.userName,
                    data.userUuid,
                    data.userBadgeLevel,
                    data.userImage,
                    1
                )
            )
        }
        // -1 means there is no count to show, so the displayed count is left as it was.
        if (data.subscriberCount != -1) {
            binding.customStreamCompanent.setStreamCount(data.subscriberCount.toString())
        }
    }

    // For hide the system bars
    private fun immersiveMode() {
        // insetsController exists from API 30 on. Older versions fall back to the fullscreen
        // window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }
    }

    /**
     * These are companion fields, so they are shared by every instance and outlive the activity
     * being recreated.
     */
    companion object {
        private var streamInfo: StreamStartInfo? = null
        private var isInRelay: Boolean? = false
        private var mainStreamer: Boolean? = false
        private var relayedUser: List<RelayedUser> = emptyList()
        private var mainStreamId: Int? = null
        private var publisherList: NewUserPublished? = null
        private var nudityCheckIntervalInSecs: Int? = 10
        private var secondUser: Int? = null
    }
}
