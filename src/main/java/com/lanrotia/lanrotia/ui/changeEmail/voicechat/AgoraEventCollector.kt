/*
 * Receives each Agora engine event from a flow and applies it to VideoChatActivity: it sets up or
 * stops local and remote video on the call component, marks the remote user as joined, starts
 * heartbeats, re-enables video and adjusts zoom from face positions. Most branches also pass the
 * event and its data text to activity.printEvent. View work goes through runOnUiThread, which runs
 * the block at once on the UI thread and posts it otherwise, while several printEvent calls run
 * directly on the collecting thread.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.util.Log

import com.lanrotia.lanrotia.ui.main.MainActivity

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

/**
 * Collects Agora engine events for the video call screen.
 */
internal class AgoraEventCollector(
    private val activity: VideoChatActivity
) : FlowCollector<VideoCallAgoraResponse<out Any>?> {
    override suspend fun emit(value: VideoCallAgoraResponse<out Any>?) {
        when (value) {
            is VideoCallAgoraResponse.Loading -> {
            }
            is VideoCallAgoraResponse.OnError -> {
                activity.printEvent(value, value.data.toString())
            }
            is VideoCallAgoraResponse.OnLeavedChannel -> {
                activity.printEvent(value, value.data.toString())
            }
            is VideoCallAgoraResponse.OnUserOffline -> {
                // The left-user handling may only be posted here, so the print below can run
                // before onRemoteUserLeft.
                activity.runOnUiThread {activity.onRemoteUserLeft() }

                activity.printEvent(value, value.data.toString())

            }
            is VideoCallAgoraResponse.OnUserJoined -> {
            }
            is VideoCallAgoraResponse.OnJoinChannelSuccess -> {
                activity.runOnUiThread {
                    // The nudity check interval falls back to 30 seconds when calInfo or its
                    // interval is null.
                    activity.binding.callComponent.setupLocalVideo(
                        activity,
                        activity.baseContext,
                        activity.agoraViewModel,
                        activity.userManager,
                        activity.sharedViewModel,
                        VideoChatActivity.calInfo?.nudityCheckIntervalInSecs ?: 30
                    )
                    activity.printEvent(value,value.data.toString())
                    activity.binding.callComponent.onInfoDialog(activity.handlerTimer,activity)

                }

            }
            is VideoCallAgoraResponse.OnRemoteVideoStateChanged -> {
                Log.e("TAG", "collectAgoraEvent:${value.data.state} ")
                activity.runOnUiThread {
                    // State 0 stops the remote view, state 2 sets it up, and any other state
                    // (starting, frozen or failed) leaves the call as it is.
                    when (value.data.state) {
                        0 -> {
                            activity.runOnUiThread {
                                activity.binding.callComponent.userStopRemoteVideo(VideoChatActivity.calInfo)
                            }
                        }

                        2 -> {
                            activity.runOnUiThread {
                                activity.binding.callComponent.setupRemoteVideo(
                                    activity.baseContext, activity.agoraViewModel, value.data.uid
                                )
                                // The remote uid is stored whichever side this device is on; the
                                // analytics event below is sent only by the caller and only when
                                // MainActivity.mp is set.
                                VideoChatActivity.calInfo?.agoraId = value.data.uid
                                if (VideoChatActivity.calInfo?.isIamCaller == true) {
                                    val mp = MainActivity.mp
                                    val properties = JSONObject()
                                    properties.put("Call Type", "Video")
                                    mp?.track("In Call", properties)
                                }
                                activity.userJoined()
                                activity.printEvent(value,value.data.toString())

                                // Heartbeats start after userJoined, and local video is set up
                                // again with the same 30 second fallback.
                                activity.sendHearthBeatFor(1)
                                activity.sendHearthBeat()
                                activity.binding.callComponent.setupLocalVideo(
                                    activity,
                                    activity.baseContext,
                                    activity.agoraViewModel,
                                    activity.userManager,
                                    activity.sharedViewModel,
                                    VideoChatActivity.calInfo?.nudityCheckIntervalInSecs ?: 30
                                )
                            }
                        }
                    }
                }
               // This print runs for every remote video state, so state 2 is printed both inside
               // its branch and here.
               activity.printEvent(value,value.data.toString())

            }
            is VideoCallAgoraResponse.OnUserEnableVideo -> {
                activity.printEvent(value, value.data.toString())

            }
            is VideoCallAgoraResponse.OnUserMuted -> {
                // Any OnUserMuted event re-enables video; no field of its data is read.
                activity.agoraViewModel.enableVideo()
                activity.printEvent(value, value.data.toString())
            }
            is VideoCallAgoraResponse.OnUserMutedVideo -> {
                // Only muted true acts; unmuting does nothing here and prints nothing.
                if (value.data.muted) {
                    activity.runOnUiThread {
                        activity.userJoined()
                        activity. sendHearthBeatFor(1)
                        activity.sendHearthBeat()
                        activity.binding.callComponent.userStopRemoteVideo(VideoChatActivity.calInfo)
                    }
                }
            }
            is VideoCallAgoraResponse.OnFacePosition -> {
                // Catching here keeps an exception from leaving emit and ending the collecting
                // coroutine.
                try {
                    Log.e("TAG", "collectAgoraEvent: ${value.data.faceRectArr?.size.toString()}" )
                    Log.e("TAG", "collectAgoraEvent: ${value.data.faceRectArr}" )
                    Log.e("TAG", "collectAgoraEvent: ${value.data.imageWidth}" )
                    Log.e("TAG", "collectAgoraEvent: ${value.data.imageHeight}" )
                    // adjustZoom runs once per face in array order; a null or empty array means no
                    // call.
                    value.data.faceRectArr?.forEach { face ->
                        activity.adjustZoom(face.width.toFloat() , face.height.toFloat() , face.distance.toFloat() )
                    }

                }
                catch (e: Exception){

                }
            }
            else -> { /* Default case (null or unknown type) */ }
        }
    }
}
