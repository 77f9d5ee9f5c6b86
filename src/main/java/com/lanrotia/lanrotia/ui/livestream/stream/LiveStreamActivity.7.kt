package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.paging.ExperimentalPagingApi
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.PrivateGoal
import com.lanrotia.lanrotia.data.response.livestream.PrivateRoomData
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.livestream.dto.StreamEvent
import com.lanrotia.lanrotia.ui.livestream.dto.StreamStartInfo
import com.lanrotia.lanrotia.ui.livestream.settings.settings.SettingsFragment
import com.lanrotia.lanrotia.util.dialogextensions.setCloseStreamDialog
import com.lanrotia.lanrotia.util.dialogextensions.setPrivateRoom
import com.lanrotia.lanrotia.util.dialogextensions.startPrivateStreamDialog
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.InternalCoroutinesApi

@ExperimentalPagingApi
@InternalCoroutinesApi

class LiveStreamActivity : BaseActivity() {
  lateinit var binding: ActivityLiveStreamBinding
  var isBroadcaster: Boolean = false
  companion object {
    /**
     * Companion fields are shared by every instance and outlive it. isInRelay and streamInfo are
     * read by later close and gift events.
     */
    private var activity: LiveStreamActivity? = null
    var isInRelay: Boolean? = null
    private var stream: Boolean? = null
    var streamInfo: StreamStartInfo? = null
  }

  private fun handlePrivateRoomGoalBody(body: PrivateRoomData) {
    val premiumGoal = body.premiumGoal
    val privateGoal = body.privateGoal

    if (premiumGoal != null && privateGoal != null) {
      // Both goals exist, handle viewer state for private goal
      handleViewerPrivateGoalState(privateGoal)
    } else if (premiumGoal == null) {
      // Only private goal exists
      if (privateGoal != null) {
        handleViewerPrivateGoalState(privateGoal)
      } else {
        // Neither goal exists - hide the label
        binding.customStreamCompanent.hidePrivateRoomGoalLabelForMan()
      }
    }
    // If premiumGoal != null and privateGoal == null, do nothing
  }

  // Shows the private room goal label or the private room for viewers
  private fun handleViewerPrivateGoalState(privateGoal: PrivateGoal) {
    // Null counts become 0, so a goal with no target shows the private room rather than the label.
    // For example, 3 of 5 shows the label, 5 of 5 shows the room, and null of null also shows the
    // room.
    val sentCount = privateGoal.giftSentCount ?: 0
    val targetCount = privateGoal.giftTarget ?: 0

    // Broadcasters never see the goal label or the room from here.
    if (!isBroadcaster) {
      if (sentCount < targetCount) {
        binding.customStreamCompanent.setPrivateRoomGoalLabelForMan(
          privateGoal.giftLabel.toString(),
          this
        )
      } else {
        binding.customStreamCompanent.showPrivateRoom()
      }
    }
  }


  private fun settingsEvent() {
    getViewModel().streamEvent.observe(this) { stream ->
      when (stream.type) {
        StreamEvent.IS_MIC -> {
          if (stream.isMicOn == true) {
            getAgoraEngineViewModel().muteStream(stream.isMicOn)
            binding.muteStream.show()
            // The tap clears the muted state in settings, the view model and the engine, so all
            // three agree.
            binding.muteStream.setOnClickListener {
              SettingsFragment.setMicEnabled(false)
              getViewModel().sendMuteBoolean(false)
              binding.muteStream.notShow()
              getAgoraEngineViewModel().muteStream(false)
            }
          } else {
            // Any value other than true, including null, leaves audio unmuted.
            binding.muteStream.notShow()
            getAgoraEngineViewModel().muteStream(false)
          }
        }

        StreamEvent.TURN_CAMERA -> {
          getAgoraEngineViewModel().switchCamera()
        }

        StreamEvent.CLOSE_STREAM -> {
          // While relaying, closing only stops the relay and keeps the stream open, without
          // asking.
          if (isInRelay == true) {
            getAgoraEngineViewModel().stopMediaRelay()
            getViewModel().isInRelay(StreamRelayType.NOT_RELAY)
            getViewModel().stopStreamRelay(1)
          } else {
            setCloseStreamDialog(
              this,
              getString(R.string.txt_stream_close_dialog_title),
              getViewModel(),
              getAgoraEngineViewModel(),
              streamInfo?.channelId.toString(),
              streamInfo?.userId?.toInt().orZero
            )
          }
        }

        StreamEvent.NEW_GOAL -> {
          getViewModel().incrementGoalAchievedCounter()
        }

        StreamEvent.SET_PRIVATE_ROOM -> {
          getViewModel().getStreamGifts(streamInfo?.channelId.toString(), streamInfo?.userId)
          // This reads the value held at this moment. The dialog opens only if that value is
          // already Success when the event arrives.
          val dataFromApi = getViewModel().streamGift.value
          if (dataFromApi is BaseListUiState.Success) {
            runOnUiThread {
              setPrivateRoom(
                this,
                dataFromApi.data?.body,
                getAdapterGoals(),
                getViewModel(),
                SettingsEventPrivateRoom(this)
              )
            }
          }
        }

        StreamEvent.START_PRIVATE_STREAM -> {
          val closeStreamingTitle = getString(R.string.alert_start_private_room_title)
          startPrivateStreamDialog(
            this,
            closeStreamingTitle,
            SettingsEventPrivateStream(this)
          )
        }

        else -> {}
      }
    }
  }

  private fun setTheLiveStreamData() {
    val from = intent.extras
    // When extras are null this is true, so the screen defaults to broadcaster; if extras exist
    // but lack "type", getBoolean gives false and the user is a viewer.
    isBroadcaster = from?.getBoolean("type") != false
  }

  private fun setStreamInfo() {
    val from = intent.extras
    val rtcToken = from?.getString("rtcToken").orEmpty()
    val channelName = from?.getString("channelName").orEmpty()
    val userId = from?.getString("agoraUid").orEmpty()
    val userIdGift = from?.getString("streamGiftUser").orEmpty()
    val channelId = from?.getString("channelId").orEmpty()
    val userImage = from?.getString("image").orEmpty()
    val userName = from?.getString("username").orEmpty()
    val heartbeatIntervalInSecs = from?.getInt("heartbeatIntervalInSecs")
    val nudityCheckIntervalInSecs = from?.getInt("nudityCheckIntervalInSecs")
    // Without extras this stays null. With extras but no key, getInt gives 0.
    val subscribeCount = from?.let {
      try {
        it.getInt("subscribeCount")
      } catch (e: Exception) {
        null
      }
    }

    val userUuid = from?.getString("userUuid") ?: ""
    val mainPublisherUuid = from?.getString("mainPublisherUuid").toString()
    streamInfo = StreamStartInfo(
      rtcToken = rtcToken,
      channelName = channelName,
      agoraUserId = userId,
      userId = userIdGift,
      channelId = channelId,
      imageUrl = userImage,
      userName = userName,
      heartbeatIntervalInSecs = heartbeatIntervalInSecs,
      nudityCheckIntervalInSecs = nudityCheckIntervalInSecs,
      subscribeCount = subscribeCount,
      userUuid = userUuid,
      mainPublisherUuid = mainPublisherUuid
    )
    // This must run after streamInfo is assigned, or the header would show empty user data.
    binding.customStreamCompanent.setUser(
      streamInfo?.userName.toString(),
      streamInfo?.imageUrl.toString()
    )
    binding.customStreamCompanent.favStreamer(
      streamInfo?.userUuid.toString(),
      sharedViewModel,
      isBroadcaster
    )
  }

}
