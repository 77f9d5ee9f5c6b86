/*
 * Drives the in-call screen of a one-to-one video call: it inflates a single layout and exposes
 * methods the hosting activity calls to wire clicks, attach video surfaces, show chat and gift
 * lists, and reflect server heartbeat results. Most state lives in the views themselves, mainly
 * the isSelected flags on the mic, camera and tap-catcher views, which each click flips and then
 * reads back. Translation runs in a loop: a tap calls changeStatus, the changeTranslateStatus
 * observer calls getStatus, and the getTranslateStatus observer updates the toggle and its label.
 * Heartbeat data reaches setupNudityView, whose later checks override earlier ones.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.databinding.LayoutCustomCallComponentBinding
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.AgoraVideoCallViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.CalInfo
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.LogViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoCallChatMessageAdapter
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoCallChatViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoCallGiftAdapter
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoCallMessages
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.getOrZero
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.SocketManager
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.dialogextensions.dialogReportUser
import com.lanrotia.lanrotia.util.dialogextensions.playGameDialog
import com.lanrotia.lanrotia.util.dialogextensions.showGiftDialog
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.murgupluoglu.flagkit.FlagKit
import org.json.JSONObject
import java.util.TimerTask

class CustomVideoCallComponent @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflated without attaching (false) and added once in init, so the binding root is this
     * layout's only direct child.
     */
    private val _binding : LayoutCustomCallComponentBinding =
        LayoutCustomCallComponentBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(_binding.root)
    }


    /**
     * Both icons start selected, which the mute handlers read as "on". A free-call user's camera
     * taps return before the handler, so their camera icon and video state never change here.
     */
    fun setupUserClick(userManager: UserManager, agoraVideoCallViewModel: AgoraVideoCallViewModel) {
        _binding.ivMic.isSelected = true
        _binding.ivMic.setOnClickListener {
            onLocalAudioMuteClicked(it, agoraVideoCallViewModel)
        }
        _binding.ivCamera.isSelected = true
        _binding.ivCamera.setOnClickListener {
            if(userManager.currentUser?.info?.freeCallUser == true) return@setOnClickListener
            onLocalVideoMuteClicked(
                it,
                agoraVideoCallViewModel
            )
        }
    }

    /**
     * Only requests the current translate status; the result arrives through the
     * getTranslateStatus LiveData that observeTranslate watches.
     */
    fun translateLanguages(videoCallChatViewModel: VideoCallChatViewModel) {
        videoCallChatViewModel.getStatus()
    }

    /**
     * onPlayGame runs only from the dialog's callback, not on the button tap itself.
     */
    fun playGame(activity : VideoChatActivity, onPlayGame : () -> Unit) {
        _binding.btnPlayGame.setOnClickListener {
            activity.playGameDialog {
                onPlayGame()
        }
        }
    }

    /**
     * Passes the three game-animation views and the game button to notShow, so each screen start
     * begins without the game overlay.
     */
    fun onStart() {
        notShow(_binding.ivAnimGame)
        notShow(_binding.animText)
        notShow(_binding.ivAnimLogo)
        notShow(_binding.playGame)
    }

    fun visibleGameLogo(isVisible : Boolean) {
        if(isVisible) {
            show(_binding.playGame)
        } else {
            notShow(_binding.playGame)
        }
    }

    /**
     * Glide decodes the raw GIF resource. When it is ready, onAnimationEnd is called right away,
     * before playback begins, and then the overlay views are shown. The GIF is set to play once,
     * and its end callback hides the overlay and calls onPlayGame. So callers get onAnimationEnd
     * on load and onPlayGame after the single loop finishes.
     */
    fun playGameAnim(onPlayGame : () -> Unit, onAnimationEnd : () -> Unit, animText : String) {
        _binding.animText.text = animText
        Glide
            .with(this)
            .asGif()
            .load(R.raw.animation)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    onAnimationEnd()
                    show(_binding.animText)
                    show(_binding.ivAnimLogo)
                    show(_binding.ivAnimGame)
                    _binding.ivAnimGame.setImageDrawable(resource)
                    // A loop count of 1 makes the drawable stop after one pass, and that stop is
                    // what fires onAnimationEnd below.
                    resource.setLoopCount(1)
                    resource.registerAnimationCallback(object :
                        Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            notShow(_binding.ivAnimGame)
                            notShow(_binding.animText)
                            notShow(_binding.ivAnimLogo)
                           onPlayGame()
                        }

                        override fun onAnimationStart(drawable: Drawable?) {
                            super.onAnimationStart(drawable)
                            show(_binding.ivAnimGame)
                        }
                    })
                    resource.start()
                }

                // Nothing is released here; the drawable stays set on ivAnimGame until something
                // replaces it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * The toggle's checked state and its label move together. When agoraCallTranslate is true, the
     * label offers switching back to the original; false or null offers the user's own language.
     * Each call adds another observer tied to the activity's lifecycle.
     */
    fun observeTranslate(videoCallChatViewModel: VideoCallChatViewModel, activity : VideoChatActivity) {
        videoCallChatViewModel.getTranslateStatus.observe(activity) {
            if(it.body.agoraCallTranslate == true) {
                _binding.txtTranslateStatus.text = activity.getString(R.string.text_change_to_original)
                _binding.ivTranslate.isChecked = true
            } else {
                _binding.ivTranslate.isChecked = false
                _binding.txtTranslateStatus.text = activity.getString(R.string.text_change_to_own_language)
            }
        }
    }

    /**
     * A tap only asks the view model to flip the status. When the change is confirmed, the status
     * is fetched again, so the toggle updates from the server answer and not from the tap.
     */
    fun changeTranslateStatus(videoCallChatViewModel: VideoCallChatViewModel, activity : VideoChatActivity) {
        _binding.ivTranslate.setOnClickListener {
            videoCallChatViewModel.changeStatus()
        }
        videoCallChatViewModel.changeTranslateStatus.observe(activity) {
            translateLanguages(videoCallChatViewModel)
        }
    }

    /**
     * isSelected means the mic is on. The flag is flipped first and its negation is sent as the
     * mute flag. Example: the icon starts selected from setupUserClick, so the first tap sets it
     * false, shows the mic-off icon and calls muteVideoCallAudio(true).
     */
    private fun onLocalAudioMuteClicked(view : View, agoraVideoCallViewModel: AgoraVideoCallViewModel) {
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.setImageResource(R.drawable.ic_chat_mic_off)
        } else {
            iv.isSelected = true
            iv.setImageResource(R.drawable.ic_chat_mic_on)
        }
        agoraVideoCallViewModel.muteVideoCallAudio(!iv.isSelected)
    }

    /**
     * Same flip-then-negate pattern as the mic. Turning the camera off also swaps the local video
     * container for the profile photo, and turning it back on reverses the swap.
     */
    private fun onLocalVideoMuteClicked(view: View, agoraViewModel: AgoraVideoCallViewModel) {
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.setImageResource(R.drawable.ic_chat_camera_off)
            _binding.ivProfilePhoto.visibility = View.VISIBLE
            _binding.localVideoViewContainer.visibility = View.GONE
        } else {
            iv.isSelected = true
            iv.setImageResource(R.drawable.ic_chat_camera_on)
            _binding.ivProfilePhoto.visibility = View.GONE
            _binding.localVideoViewContainer.visibility = View.VISIBLE
        }
        agoraViewModel.muteVideoCallVideo(!iv.isSelected)
    }

    /**
     * Taps on the game overlay views and on rlClck are forwarded to rlClicker, so any of them
     * toggles the controls. rlClicker's own isSelected flag records whether the controls are
     * currently hidden.
     */
    fun setupWindowsClick(userManager: UserManager) {
        _binding.ivAnimGame.setOnClickListener { _binding.rlClicker.performClick() }
        _binding.ivAnimLogo.setOnClickListener { _binding.rlClicker.performClick() }
        _binding.animText.setOnClickListener { _binding.rlClicker.performClick() }
        _binding.rlClck.setOnClickListener { _binding.rlClicker.performClick() }
        _binding.rlClicker.setOnClickListener { view ->
            if(!view.isSelected) {
                view.isSelected = true
                notShow(_binding.ivMic)
                notShow(_binding.ivGift)
                notShow(_binding.ivCamera)
                notShow(_binding.ivChangeCamera)
                notShow(_binding.ivClose)
                setMarket(userManager)
            } else {
                view.isSelected = false
                setMarket(userManager)
                show(_binding.ivMic)
                show(_binding.ivGift)
                if(userManager.currentUser?.info?.freeCallUser == true) {
                    notShow(_binding.ivCamera)
                } else {
                    show(_binding.ivCamera)
                }
                show(_binding.ivChangeCamera)
                show(_binding.ivClose)
            }
        }
    }

    /**
     * Each confirmed report sends the given id and reason with a fixed "video-call" source and an
     * empty second field. Success and failure are both reported to the user through
     * activity.showDialog.
     */
    fun reportUser(activity : VideoChatActivity,relatedId : Int,reported : String, sharedViewModel: SharedViewModel) {
        _binding.ivReport.setOnClickListener {
            activity.dialogReportUser() {
                val request = SystemUserReportRequest(relatedId,"","video-call",reported)
                sharedViewModel.reportSystemUser(request = request, {
                    activity.showDialog(activity.getString(
                        R.string.app_name),activity.getString(R.string.text_success_report)) {}

                }, error = {
                    activity.showDialog(activity.getString(R.string.app_name), it) {}
                })
            }
        }
    }

    /**
     * The market icon is shown only to users who are not free-call users; a null user or info
     * counts as not free.
     */
    fun setMarket(userManager: UserManager) {
        if(userManager.currentUser?.info?.freeCallUser == true) {
            notShow(_binding.ivMarket)
        } else {
            show(_binding.ivMarket)
        }
    }

    /**
     * With a null targetUserInfo the gift tap does nothing, because the let block is skipped.
     */
    fun setupGiftDialog(activity : VideoChatActivity,targetUserInfo : Info?,vm : VoiceChatViewModel, logViewModel: LogViewModel, socketManager: SocketManager?, sharedViewModel : SharedViewModel) {
        _binding.ivGift.setOnClickListener {
            targetUserInfo?.let {
                activity.showGiftDialog(it,sharedViewModel,vm, logViewModel, socketManager)
            }
        }
    }

    /**
     * Name and country come from the currentUser argument. A missing country falls back to "tr"
     * for the flag lookup and "TR" for the text. The profile photo is loaded from userManager's
     * current user, not from the argument.
     */
    fun setupUser(currentUser : Info, userManager: UserManager, context: Context) {
        _binding.voiceChatUsername.text = currentUser.userNameWithDots
        _binding.ivCountry.setImageResource(
            FlagKit.getResId(context,
                currentUser.profile?.country ?: "tr"))
        _binding.tvCountry.text = currentUser.profile?.country ?: "TR"
        Glide.with(context)
            .load(userManager.currentUser?.info?.profile?.image)
            .into(_binding.ivProfilePhoto)

        if(userManager.currentUser?.info?.freeCallUser == true) {
            notShow(_binding.ivCamera)
        } else {
            show(_binding.ivCamera)
        }
    }

    /**
     * Only sets the status text before the timer starts; elapsedTime later overwrites the same
     * view.
     */
    fun setupCall(activity: VideoChatActivity, isIncoming: Boolean) {
        if(isIncoming) {
            _binding.voiceChatElapsedTime.text = activity.getString(R.string.txt_video_call_connecting)
        } else {
            _binding.voiceChatElapsedTime.text = activity.getString(R.string.txt_video_call_calling)
        }
    }

    /**
     * Hides both blur overlays and shows the profile image. The image is loaded only when the user
     * has a profile image URL; otherwise the view keeps whatever it already shows.
     */
    fun setupInfo(context: Context, currentUser : Info?) {
        notShow(_binding.blurView)
        notShow(_binding.blurRemoteView)
        show(_binding.voiceChatProfileImage)
        currentUser?.profile?.image?.let {
            Glide.with(context).load(it).into(_binding.voiceChatProfileImage)
        }
    }

    fun setAdapter(adapterMessage : VideoCallChatMessageAdapter, adapterMainGifts : VideoCallGiftAdapter) {
        _binding.rcvChat.adapter = adapterMessage
        _binding.rcvGiftVideoCall.adapter = adapterMainGifts
    }

    /**
     * type true hides the switch-camera, camera and mic controls. false brings them back, with the
     * camera still subject to the free-call rule.
     */
    fun setVisibleView(type : Boolean, userManager: UserManager) {
        if(type) {
            notShow(_binding.ivChangeCamera)
            notShow(_binding.ivCamera)
            notShow(_binding.ivMic)
        } else {
            show(_binding.ivChangeCamera)
            if(userManager.currentUser?.info?.freeCallUser == true) {
                notShow(_binding.ivCamera)
            } else {
                show(_binding.ivCamera)
            }
            show(_binding.ivMic)
        }
    }

    /**
     * Both the keyboard Done action and the send button send through MainActivity.newSocketManager
     * and also add the text locally, because the sender's own message is added to the list here.
     * Missing ids become the string "null", since toString is called on a nullable value.
     */
    fun sendMessage(
        socketViewModel: VideoCallChatViewModel,
        userManager: UserManager,
        adapterMessage: VideoCallChatMessageAdapter,
    ) {
        // Done clears the field even when it was empty and returns true so the keyboard event is
        // consumed; other IME actions return false and pass on.
        _binding.editTextTitle.setOnEditorActionListener { _, i, _ ->
           if(i == EditorInfo.IME_ACTION_DONE) {
                if (_binding.editTextTitle.text.isNotEmpty()) {
                    socketViewModel.sendMessage(_binding.editTextTitle.text.toString(),userManager.currentUser?.info?.id.toString(),VoiceChatActivity.targetUserInfo?.id.toString(), MainActivity.newSocketManager)
                    addMessage(adapterMessage,_binding.editTextTitle.text.toString(), userManager)
                }
               _binding.editTextTitle.text.clear()
               return@setOnEditorActionListener  true
           } else {
               return@setOnEditorActionListener false
           }
        }
        // Unlike the Done path, the button clears the field only after a non-empty send.
        _binding.ivSendText.setOnClickListener {
            if (_binding.editTextTitle.text.isNotEmpty()) {
                socketViewModel.sendMessage(_binding.editTextTitle.text.toString(),userManager.currentUser?.info?.id.toString(),VoiceChatActivity.targetUserInfo?.id.toString(), MainActivity.newSocketManager)
                addMessage(adapterMessage,_binding.editTextTitle.text.toString(), userManager)
                _binding.editTextTitle.text.clear()
            }
        }
    }

    /**
     * The message is stamped with the local clock and the current user's fields. Missing fields
     * turn into the string "null" through toString.
     */
    private fun addMessage(adapterMessage : VideoCallChatMessageAdapter, message : String, userManager: UserManager) {
        adapterMessage.addMessage(
            VideoCallMessages(
                username = userManager.currentUser?.info?.userName.toString(),
                messageText = message,
                userPhotoUrl = userManager.currentUser?.info?.profile?.image.toString(),
                userUuid = userManager.currentUser?.info?.id.toString(),
                timestamp = System.currentTimeMillis()
            ))
        goToDown(adapterMessage)
    }


    /**
     * Scrolling is delayed 800 ms on the main looper, giving the list time to lay out the new row.
     * With an empty adapter the target is -1; any exception from the scroll is printed rather than
     * thrown.
     */
    fun goToDown(adapter : VideoCallChatMessageAdapter) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                _binding.rcvChat.smoothScrollToPosition(adapter.itemCount - 1)
            }
            catch (e : Exception) {
                e.printStackTrace()
            }
        }, 800)
    }

    /**
     * The two info views go to VISIBLE at once and are set back to GONE 10000 ms later. The hiding
     * runs through runOnUiThread, whatever thread handlerTimer belongs to.
     */
    fun onInfoDialog(handlerTimer : Handler, activity: VideoChatActivity) {
        _binding.rvInfo.visibility = View.VISIBLE
        _binding.rvInfo2.visibility = View.VISIBLE
        handlerTimer.postDelayed(
            {
                activity.runOnUiThread {
                    _binding.rvInfo.visibility = View.GONE
                    _binding.rvInfo2.visibility = View.GONE
                }
            },
            10000
        )
    }

    fun elapsedTime(elapsedTime : String) {
        _binding.voiceChatElapsedTime.text = elapsedTime
    }

    /**
     * Falls back to the caller's image when remote video stops. A null callInfo passes the string
     * "null" to loadUrl.
     */
    fun userStopRemoteVideo(callInfo : CalInfo?) {
        show(_binding.voiceChatProfileImage)
        loadUrl(_binding.voiceChatProfileImage,callInfo?.userImage.toString())
        notShow(_binding.remoteVideoViewContainer)
    }


    /**
     * Each call adds a new SurfaceView to the container without removing earlier ones.
     * setZOrderMediaOverlay puts the surface above other video surfaces, and setSecure keeps its
     * content out of screenshots and non-secure displays.
     */
    fun setupRemoteVideo(baseContext : Context, agoraViewModel : AgoraVideoCallViewModel, uid : Int) {
        notShow(_binding.voiceChatProfileImage)
        show(_binding.remoteVideoViewContainer)
        val sv = SurfaceView(baseContext)
        sv.setZOrderMediaOverlay(true)
        _binding.remoteVideoViewContainer.addView(sv)
        sv.setSecure(true)
        agoraViewModel.setupRemoteVideo(sv, uid)
    }

    /**
     * Wrapped in runOnUiThread because it creates and attaches views. The same surface goes to
     * setupLocalVideo and to startNudity, with the user's identifier passed through getOrZero and
     * the check interval given in seconds.
     */
    fun setupLocalVideo(activity: VideoChatActivity, baseContext: Context, agoraViewModel: AgoraVideoCallViewModel, userManager: UserManager, sharedViewModel : SharedViewModel, nudityCheckIntervalInSecs : Int) {
        activity.runOnUiThread {
            val sv = SurfaceView(baseContext)
            sv.setZOrderMediaOverlay(true)
            _binding.localVideoViewContainer.addView(sv)
            sv.setSecure(true)
            agoraViewModel.setupLocalVideo(sv, userManager.currentUser?.info?.identifier.getOrZero())
            agoraViewModel.startNudity(sv,sharedViewModel, nudityCheckIntervalInSecs)
        }
    }

    /**
     * Wires the switch-camera, close and market taps. Most parameters are captured by the close
     * handler, so their values are the ones current when this method runs; totalTime and isRinging
     * do not update later.
     */
    fun setAllClickEvent(
        agoraViewModel : AgoraVideoCallViewModel,
        totalTime : Int,
        userManager: UserManager,
        deviceId : String,
        logViewModel: LogViewModel,
        handlerTimer: Handler,
        context: Context,
        isRinging: Boolean,
        ringTimerTask : TimerTask?,
        voiceChatViewModel : VoiceChatViewModel,
        activity : VideoChatActivity,
        callInfo: CalInfo?
    )
    {
        // Close always plays the end tone, logs the end, tracks the event, leaves the channel and
        // leaves the page. Only outgoing calls with a non-null callInfo also send the status 3
        // heartbeat and the deny request. The two isRinging branches differ only in cancelling
        // ringTimerTask.
        _binding.ivChangeCamera.setOnClickListener {
            agoraViewModel.switchCamera()
        }
        _binding.ivClose.setOnClickListener {
            endCallRing(handlerTimer,context)
            logViewModel.endCallLog(userManager.currentUser?.info?.id ?:"",totalTime.toString(),VoiceChatActivity.targetUserInfo?.id ?: "",deviceId)
            val properties = JSONObject()

            // call_id is read from the static VideoChatActivity.calInfo, not from the callInfo
            // parameter, so the two can differ.
            properties.put("call_id", VideoChatActivity.calInfo?.callId?.toString())
            properties.put("reason", "close_click")
            MainActivity.mp?.track("heartbeat_completed",properties)
            if (callInfo != null && !callInfo.isIncoming) {

                if (!isRinging) {
                    val request = InAppCallHeartbeatRequest()
                    request.callId = callInfo.callId.toString()
                    request.status = 3
                    agoraViewModel.callHearthBeat(
                        request
                    )
                    sendEndCallRequest(voiceChatViewModel,handlerTimer, context, callInfo)
                } else {
                    val request = InAppCallHeartbeatRequest()
                    request.callId = callInfo.callId.toString()
                    request.status = 3
                    agoraViewModel.callHearthBeat(
                        request
                    )
                    sendEndCallRequest(voiceChatViewModel,handlerTimer,context, callInfo)
                    ringTimerTask?.cancel()

                }
            }
            // Runs for incoming and outgoing calls alike, after any server requests have been
            // queued.
            agoraViewModel.leaveChannel()
            activity.backThePage()
        }
        _binding.ivMarket.setOnClickListener {
            activity.runOnUiThread {
                activity.bottomMarketDialog(
                    activity = activity,
                    title = null,
                    desc = null,
                    credit = null,
                    purchaseSource = "video-call-market"
                )
            }
        }
    }

    /**
     * A new MediaPlayer is created on every call. It starts after 10 ms and is stopped 3000 ms
     * after this call, so at most about three seconds of the tone play.
     */
    fun endCallRing(handlerTimer: Handler, context: Context) {
        val mediaPlayer = MediaPlayer.create(context, R.raw.endcall)
        handlerTimer.postDelayed(
            {
                mediaPlayer.start()
            },
            10
        )

        handlerTimer.postDelayed(
            {
                mediaPlayer.stop()
            },
            3000
        )

    }


    /**
     * Ends the call on the server through denyCall, using the call id passed through getOrZero. It
     * then plays the end tone, so a close tap on an outgoing call posts the tone twice.
     */
    fun sendEndCallRequest(
        vm: VoiceChatViewModel,
        handlerTimer: Handler,
        context: Context,
        callInfo: CalInfo?
    ) {
        val request = DenyCallRequest()
        request.callId = callInfo?.callId.getOrZero()
        vm.denyCall(
            request
        )
        endCallRing(handlerTimer, context)

    }

    /**
     * Recomputed from each heartbeat. rlFaceBlur is first passed to notShow and then shown by
     * whichever face check matches. When several match, the last one sets the text. Example:
     * callerFace false and calleeFace false on an incoming call, so the first check writes the
     * target text and the fourth overwrites it with the own text.
     */
    fun setupNudityView(heartBeatResponse : CallResponse?, isIncoming : Boolean?) {
        notShow(_binding.rlFaceBlur)
        // The face checks use == true and == false, so a null isIncoming or a null body matches
        // none of them and the blur stays hidden.
        if (heartBeatResponse?.body?.callerFace == false &&
            isIncoming == true
        ) {
            show(_binding.rlFaceBlur)
            _binding. tvBlurDesc.text = context.getString(R.string.text_face_alert_target)
        }

        if (heartBeatResponse?.body?.callerFace == false &&
            isIncoming == false
        ) {
            show(_binding.rlFaceBlur)
            _binding. tvBlurDesc.text = context.getString(R.string.text_face_alert_own)

        }

        if (heartBeatResponse?.body?.calleeFace == false &&
            isIncoming == false
        ) {
            show(_binding.rlFaceBlur)
            _binding. tvBlurDesc.text = context.getString(R.string.text_face_alert_target)

        }

        if (heartBeatResponse?.body?.calleeFace == false &&
            isIncoming == true
        ) {
            show(_binding.rlFaceBlur)
            _binding.tvBlurDesc.text = context.getString(R.string.text_face_alert_own)

        }

        // The callee-nudity block sets the video and blur views first, and the caller-nudity block
        // below can override them. A null isIncoming takes the else (outgoing) branches in both
        // blocks.
        if (heartBeatResponse?.body?.calleeNudity == true) {
            if (isIncoming == true) {
                notShow(_binding.localVideoViewContainer)
                show(_binding.blurRemoteView)
                notShow(_binding.blurView)
            } else {
                notShow(_binding.remoteVideoViewContainer)
                show(_binding.localVideoViewContainer)
                notShow(_binding.blurRemoteView)
                show(_binding.blurView)
            }
        } else {
            if (isIncoming == true) {
                show(_binding.localVideoViewContainer)
                notShow(_binding.blurRemoteView)
            } else {
                show(_binding.remoteVideoViewContainer)
                show(_binding.localVideoViewContainer)
                notShow(_binding.blurRemoteView)
            }
        }

        // Worked case: an incoming call with callerNudity false and calleeNudity true. The block
        // above shows blurRemoteView and hides the local container, and this block then shows the
        // remote container and hides blurView. So the final state is the one this later block
        // leaves.
        if (heartBeatResponse?.body?.callerNudity == true) {

            if (isIncoming == true) {
                notShow(_binding.remoteVideoViewContainer)
                show(_binding.blurView)
                // The empty branch leaves the local container as the callee-nudity block set it,
                // so it is not shown again while the callee is flagged.
                if (heartBeatResponse?.body?.calleeNudity == true) {
                } else {
                    show(_binding.localVideoViewContainer)
                }
            } else {
                if (heartBeatResponse?.body?.calleeNudity == true) {
                    show(_binding.blurRemoteView)

                } else {
                    show(_binding.remoteVideoViewContainer)
                }
                notShow(_binding.localVideoViewContainer)

            }
        } else {
            if (isIncoming == true) {
                show(_binding.remoteVideoViewContainer)
                notShow(_binding.blurView)

            } else {
                if (heartBeatResponse?.body?.calleeNudity == true) {
                    notShow(_binding.remoteVideoViewContainer)
                } else {
                    show(_binding.remoteVideoViewContainer)
                }
                show(_binding.localVideoViewContainer)
                notShow(_binding.blurRemoteView)

            }
        }

    }


    /**
     * Picture-in-picture hides the info views, the description, the controls and the gift list.
     * Leaving it shows only the description, linearLayout9 and four controls again; rvInfo,
     * rvInfo2, the gift list and the camera toggle are left unchanged.
     */
    fun isOnPipeMode(isInPipeMode : Boolean) {
        if(isInPipeMode) {
            notShow(_binding.rvInfo2)
            notShow(_binding.rvInfo)
            notShow(_binding.llDesc)
            notShow(_binding.linearLayout9)
            notShow(_binding.ivChangeCamera)
            notShow(_binding.ivMic)
            notShow(_binding.ivGift)
            notShow(_binding.ivClose)
            notShow(_binding.rcvGiftVideoCall)
        }
        else {
            show(_binding.llDesc)
            show(_binding.linearLayout9)
            show(_binding.ivChangeCamera)
            show(_binding.ivMic)
            show(_binding.ivGift)
            show(_binding.ivClose)
        }
    }
}
