/*
 * Shows up to three video slots and attaches video renderer views to them. The layout has two
 * remote slots and a local slot. `setStreamRelayType` decides which slots are visible from the
 * relay state and whether the viewer is the broadcaster. Each setup method creates a renderer,
 * adds it to its slot and hands it to `RtcEngineViewModel`. The second-user and local renderers
 * are stored in fields so the matching remove method can detach the same view. Removal only finds
 * that view when its setup ran first.
 */
package com.lanrotia.lanrotia.util.companent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.FrameLayout
import com.lanrotia.lanrotia.databinding.CustomLayoutRemoteComponentBinding
import com.lanrotia.lanrotia.ui.livestream.stream.RtcEngineViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.StreamRelayType
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import io.agora.rtc2.RtcEngine

class CustomRemoteVideoComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * With `attachToRoot` set to true, the inflated layout becomes this `FrameLayout`'s children.
     */
    private val _binding: CustomLayoutRemoteComponentBinding =
        CustomLayoutRemoteComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the view added to `remoteVideoSubs3`, so removal targets it; null when nothing is
     * attached.
     */
    private var secondUserRenderer: SurfaceView? = null
    /**
     * Same role for the view in `remoteVideoSubsLocal`.
     */
    private var localRenderer: SurfaceView? = null

    init {
        initVisible()
    }

    /**
     * In both handled states, a broadcaster sees the local slot and a viewer sees
     * `remoteVideoSubs1`. `NOT_RELAY` hides `streamer3` and `remoteVideoSubs3`, while
     * `START_RELAY` shows them. Any other value leaves visibility as it was.
     */
    fun setStreamRelayType(streamRelayType: StreamRelayType,isBroadcaster:Boolean) {
        when (streamRelayType) {
            StreamRelayType.NOT_RELAY -> {
                _binding.streamer1.show()

                _binding.streamer3.notShow()

                if(isBroadcaster) {
                    _binding.remoteVideoSubs1.notShow()
                    _binding.remoteVideoSubsLocal.show()

                    _binding.remoteVideoSubs3.notShow()
                }
                else {
                    _binding.remoteVideoSubs1.show()
                    _binding.remoteVideoSubsLocal.notShow()

                    _binding.remoteVideoSubs3.notShow()
                }

            }
            StreamRelayType.START_RELAY -> {
                _binding.streamer1.show()

                _binding.streamer3.show()
                if(isBroadcaster) {
                    _binding.remoteVideoSubs1.notShow()
                    _binding.remoteVideoSubsLocal.show()

                    _binding.remoteVideoSubs3.show()
                }
                else {
                    _binding.remoteVideoSubs1.show()
                    _binding.remoteVideoSubsLocal.notShow()

                    _binding.remoteVideoSubs3.show()
                }
            }
            else -> {}
        }
    }
    /**
     * Fills the name and avatar shown for the `remoteVideoSubs3` participant.
     */
    private fun setThirdUser(userName: String, imageUrl: String)
    {
        _binding.txtUserNameStream3.text=userName

        _binding.ivUserInfoRemoteOne3.loadUrl(imageUrl)

    }
    /**
     * Each call creates a new renderer and overwrites `secondUserRenderer`. With a null view model
     * the view is still added, but no stream is bound to it.
     */
    fun setupRemoteSecondUserVideo(agoraViewModel: RtcEngineViewModel?, userId: Int, context: Context,userName:String,imageUrl:String) {
        val mAgoraVideo = RtcEngine.CreateRendererView(context)
        secondUserRenderer = mAgoraVideo
        // Lets this surface draw above other `SurfaceView`s in the window.
        mAgoraVideo.setZOrderMediaOverlay(true)
        _binding.remoteVideoSubs3.addView(mAgoraVideo)
        // A secure surface keeps its content out of screenshots and non-secure displays.
        mAgoraVideo.setSecure(true)
        agoraViewModel?.setupRemoteVideo(mAgoraVideo, userId)
        setThirdUser(userName,imageUrl);
    }

    fun removeRemoteSecondUserVideo(agoraViewModel: RtcEngineViewModel, userId: Int?, context: Context) {
        // With no stored renderer, a fresh unattached view is made. `removeView` then does
        // nothing, but `removeRemoteVideo` is still called with it.
        val mAgoraVideo = secondUserRenderer ?: RtcEngine.CreateRendererView(context)
        mAgoraVideo.setZOrderMediaOverlay(true)
        _binding.remoteVideoSubs3.removeView(mAgoraVideo)
        mAgoraVideo.setSecure(true)
        agoraViewModel.removeRemoteVideo(mAgoraVideo, userId)
        // Clearing the field lets a later setup start from a clean state.
        secondUserRenderer = null
    }

    /**
     * This renderer is not stored, so no remove method here can detach it.
     */
    fun setupRemoteFirstUserVideo(agoraViewModel: RtcEngineViewModel?, userId: Int, context: Context) {
        val mAgoraVideo = RtcEngine.CreateRendererView(context)
        mAgoraVideo.setZOrderMediaOverlay(true)
        _binding.remoteVideoSubs1.addView(mAgoraVideo)
        mAgoraVideo.setSecure(true)
        agoraViewModel?.setupRemoteVideo(mAgoraVideo, userId)
    }

    /**
     * Channel, nudity-check interval and relay flags pass straight to `setupLocalVideo`.
     */
    fun setupLocalVideoStreamers(agoraViewModel: RtcEngineViewModel, userId: Int, context: Context, channelId:String,nudityCheckIntervalInSecs:Long,
                                 isInRelay:Boolean?,isMainStreamer:Boolean?) {
        val mAgoraVideo = RtcEngine.CreateRendererView(context)
        localRenderer = mAgoraVideo
        mAgoraVideo.setZOrderMediaOverlay(true)
        _binding.remoteVideoSubsLocal.addView(mAgoraVideo)
        mAgoraVideo.setSecure(true)
        agoraViewModel.setupLocalVideo(mAgoraVideo, userId,channelId,nudityCheckIntervalInSecs,isInRelay,isMainStreamer)
    }

    fun removeLocalVideoStreamers(agoraViewModel: RtcEngineViewModel, context: Context) {
        // Same fallback as the second-user removal when no local renderer is stored.
        val mAgoraVideo = localRenderer ?: RtcEngine.CreateRendererView(context)
        mAgoraVideo.setZOrderMediaOverlay(true)
        _binding.remoteVideoSubsLocal.removeView(mAgoraVideo)
        mAgoraVideo.setSecure(true)
        agoraViewModel.removeLocalVideo(mAgoraVideo)
        localRenderer = null
    }

    /**
     * Both icons start hidden; `setUser` can later show the close icon.
     */
    private fun initVisible() {
        _binding.ivUserInfoRemoteFavOne3.notShow()
        _binding.icCloseStreamUser.notShow()



    }
    /**
     * Only `mainStreamer == true` shows the close icon; null counts as false. Hiding it leaves any
     * earlier listener in place, and each true call replaces it.
     */
    public fun setUser(mainStreamer: Boolean?,setOnClickEvent:()->Unit) {
        if(mainStreamer==true) {
            _binding.icCloseStreamUser.show()
            _binding.icCloseStreamUser.setOnClickListener(){
                setOnClickEvent()
            }
        }
        else {
            _binding.icCloseStreamUser.notShow()
        }
    }
}
