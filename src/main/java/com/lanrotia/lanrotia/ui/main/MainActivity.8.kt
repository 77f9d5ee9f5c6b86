package com.lanrotia.lanrotia.ui.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RatingBar
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.FeedbacksRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.SocketCallRequest
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.databinding.BottomNudityErrorBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.jvm.internal.Ref

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    private val mHandler = Handler()
    private var quality: Int = 0
    private var enjoyed: Int = 0
    private var callIdCache: Int = 0

    private var bindingNudityError: BottomNudityErrorBinding? = null
    private var dialogNudityError: BottomSheetDialog? = null

    private var lockState = false

    private var dialog: Dialog? = null

    /**
     * Navigation failures, such as an action not valid from the current destination, are logged
     * and ignored instead of crashing.
     */
    private fun safeNavigate(resId: Int) {
        try {
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun gotoChat() {
        Navigation.findNavController(this, R.id.nav_host_fragment)
            .navigate(R.id.navigation_messages)
    }

    private fun observeStream() {
        vmStream.viewModelScope.launch {
            vmStream
                .watchStream
                .collect {
                    streamCollector(
                        this@MainActivity,
                        it
                    )
                }
        }
    }

    private fun handleWatchStreamError(errorBody: String?) {
        try {
            var message: String? = null
            errorBody?.let {
                message = JSONObject(it)
                    .getJSONObject(
                        "header"
                    )
                    .getJSONObject("error")
                    .getString("message")
            }
            if (message.isNullOrEmpty())
                message = ""
            // A missing or empty message becomes "", so the dialog still shows with only the
            // title. A body without header.error.message throws and is caught, and then no dialog
            // is shown.
            showDialog(getString(R.string.app_name), message!!) { }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleWatchStreamResult(
        data: StreamDataResponse?,
        agoraUid: Int?,
        uuid: String?,
        image: String?,
        username: String?
    ) {
        val bundle = Bundle()
        bundle.putBoolean("type", false)
        bundle.putString("rtcToken", data?.rtcToken)
        bundle.putString("channelName", data?.channelName)
        bundle.putString("channelId", "${data?.channelId}")
        bundle.putString("mainPublisherUuid", "${data?.mainPublisherUuid}")
        bundle.putString("agoraUid", "${data?.agoraUid}")
        bundle.putString("streamGiftUser", "$agoraUid")
        bundle.putString("userUuid", uuid)
        bundle.putString("image", image)
        bundle.putInt("subscribeCount", 0)
        bundle.putString("username", username)
        // A missing heartbeat interval is passed as 0.
        bundle.putInt("heartbeatIntervalInSecs", data?.heartbeatIntervalInSecs ?: 0)
        val str = Gson().toJson(data)
        bundle.putBoolean("multiStream", data?.multiStream ?: false)
        bundle.putString("relayedUsers", str)
        // The stream data object is also serialized whole into "relayedUsers". The id fields are
        // built with string templates, so a null becomes the text "null", not a missing key.
        activity?.let { Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.liveStreamActivity, bundle) }
    }

    private fun showNudityError() {
        bindingNudityError?.let {
            it.btnNext?.setOnClickListener {
                dialogNudityError?.dismiss()
            }
        }
        dialogNudityError?.show()
    }

    private fun checkBottomstate(){
        // While lockState is true, the bottom navigation stays hidden.
        if (lockState){
            binding.btmNavigation.visibility = View.GONE
        }
    }

    fun firebaseBarAction(action: String) {
        val bundle = Bundle()
        // Every bottom-bar event carries the device id, OS release, the fixed app_version string
        // and the user id. The user id is "" when no user is signed in.
        var android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val str = Build.VERSION.RELEASE
        var oldVersion = "4.5.408"

        val userInfo = userManager.currentUser
        var userId = ""
        if (userInfo != null) {
            userId = userInfo?.info?.id ?: ""

        }



        bundle.putString("device_id",android_id)
        bundle.putString("device_version",str)
        bundle.putString("app_version",oldVersion)
        bundle.putString("user_id",userId)
        bundle.putString("clicked_submenu", action);
        firebaseAnalytics?.logEvent("bottom_bar_action",bundle)

    }


    override fun onDestroy() {
        // These fields are cleared when the activity is destroyed, so later code reading them gets
        // null, not values from the last stream or call.
        super.onDestroy()
        agoraUid = null
        image = null
        username = null
        uuid = null
    }

    private fun observeCampaignManager(){
        sharedViewModel.feedbacksControlResponse.observe(this) {
            if (it != null) {
                // The dialog is shown only when is_control is exactly true; a null body or flag
                // counts as false.
                if (it.body?.is_control == true) {
                    it.body?.feedback_id?.let { it1 -> showRatingDialog(it1) }
                    // Clearing the LiveData after handling it keeps the same control response from
                    // opening the rating dialog again when an observer re-attaches.
                    sharedViewModel.feedbacksControlResponse.postValue(null)
                }
            }
        }
    }

    fun showRatingDialog(callId: Int) {
        // The id, both ratings and the dialog are reset on every call. This keeps a delayed post
        // from an earlier dialog from mixing old values into a new request.
        callIdCache = callId
        quality = 0
        enjoyed = 0
        dialog = Dialog(this);
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.setCancelable(true);
        dialog?.setContentView(R.layout.dialog_rating);
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        dialog?.findViewById<ImageView>(R.id.ivCancel)?.setOnClickListener {
            dialog?.dismiss()
            checkRatingWithCallId = 0
        }

        dialog?.findViewById<RatingBar>(R.id.rbVideoQuality)
            ?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                quality = rating.toInt()
                mHandler.removeCallbacksAndMessages(null)
                // Each rating change cancels any pending post and restarts a 2000 ms wait, so
                // several quick changes send one request. removeCallbacksAndMessages(null) clears
                // everything queued on mHandler, including the other bar's pending post.
                mHandler.postDelayed({
                    postFeedbackIfReady()
                }, 2000)
            }
        }
        dialog?.findViewById<RatingBar>(R.id.rbEnjoy)
            ?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                enjoyed = rating.toInt()
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    postFeedbackIfReady()
                }, 2000)
            }
        }
        dialog?.window?.setGravity(Gravity.BOTTOM);
        dialog?.show()
    }

    private fun postFeedbackIfReady() {
        // Zero means "not rated yet", so a request is only sent once at least one bar is above
        // zero. Fields still at zero are left unset on the request.
        if (quality == 0 && enjoyed == 0) return
        val request = FeedbacksRequest()
        if (quality != 0)
            request.call_quality = quality
        if (enjoyed != 0)
            request.content_quality = enjoyed
        if (quality > 0 || enjoyed > 0)
            sharedViewModel.feedback(request, callIdCache.toString())
        // The dialog closes only after both bars are non-zero. With one bar rated, the partial
        // feedback is still sent and the dialog stays open for the second.
        if (quality != 0 && enjoyed != 0) {
            dialog?.dismiss()
            checkRatingWithCallId = 0
        }
    }

    fun minimalInCallDialog(socketCallRequest: SocketCallRequest) {
        // The in-call bar is stored on App, hidden while its fields are filled in, and shown again
        // at the end of this method.
        App.minimalIncallD = binding.llIncall
        App.minimalIncallD?.let {
            it.notShow()
        }
        val callerId = socketCallRequest.agoraCall?.callerId ?: ""
        when(socketCallRequest.type){
            "RANDOM_VIDEO_CALL_REQUEST" -> binding.tvType.text = "Random Arama"
            "APP_VIDEO_CALL_REQUEST" -> binding.tvType.text = "Video Arama"
            else -> binding.tvType.text = "Sesli Arama"
        }
        // A Ref holder lets the async userInfo callback store the caller's Info, which the accept
        // handler reads later. If accept is tapped before the callback runs, the image in the
        // bundle is null.
        val callerInfo: Ref.ObjectRef<Info?> = Ref.ObjectRef()
        sharedViewModel.userInfo(callerId) { it ->
            runOnUiThread {
                callerInfo.element = it.info
                try {
                    // The double !! throws when the profile or image is missing. The catch turns
                    // that into a skipped avatar load, and the username line below still runs.
                    Glide.with(this@MainActivity).load(callerInfo.element!!.profile!!.image)
                        .into(binding.callerProfileIv)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                binding.callerUsernameTv.text = it.info?.userName

                runOnUiThread {
                    miniIncallMedia = MediaPlayer.create(this@MainActivity, R.raw.ring_ring)
                    miniIncallMedia?.isLooping = false
                    miniIncallMedia?.start()
                }
            }

        }

        binding.ivAccept.setOnClickListener {
            val acceptCall = InAppCallHeartbeatRequest()
            acceptCall.callId = socketCallRequest.agoraCall?.callId
            // Status 6 is sent as the accept signal. Navigation to the call screen happens only in
            // the success callback, and the error callback does nothing.
            acceptCall.status = 6
            voiceChatViewModel.inAppCallHeartbeat(
                    acceptCall,
                    {
                        activity?.let {
                            var bundle = Bundle()
                            bundle.putBoolean("type", false)
                            bundle.putString("rtcToken",socketCallRequest.agoraCall?.agoraToken)
                            bundle.putString("channelName",socketCallRequest.agoraCall?.channelName)
                            bundle.putString("peerId",socketCallRequest.agoraCall?.callerId)
                            bundle.putString("agoraUid",sharedViewModel.currentAgoraUid.toString())
                            bundle.putString("streamGiftUser", "" + 0)
                            bundle.putString("userUuid", uuid)
                            bundle.putString("image", callerInfo.element?.profile?.image)
                            bundle.putString("callerId", socketCallRequest.agoraCall?.callerId)
                            bundle.putBoolean("isCallerListener", true)
                            bundle.putInt("expiredTime", socketCallRequest.agoraCall?.callDurationInMinutes ?: 0)
                            // With no callId, the string "1" is passed, the same fallback used for
                            // the deny request below.
                            bundle.putString("callId", "${socketCallRequest.agoraCall?.callId ?: 1}")
                            bundle.putString(VOICE_CALL, VOICE_CALL)
                            bundle.putString("type", "RECEIVE_VIDEO_CALL")
                            bundle.putString("bottomText",socketCallRequest.agoraCall?.callDurationInMinutes.toString())
                            Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.action_mainActivity_to_videoCallActivity, bundle)
                            // The type is compared with "APP_CALL_REQUEST", not the
                            // "*_VIDEO_CALL_REQUEST" values used above. Any other type is logged
                            // as "Video".
                            if (socketCallRequest.type == "APP_CALL_REQUEST") {
                                binding.tvType.text = "Sesli Arama"
                                firebaseBarAction("Voice")
                            } else {
                                firebaseBarAction("Video")
                            }
                        }

                    },
                    {
                    })

            // The bar is hidden and the ringtone stopped right away, without waiting for the
            // heartbeat result.
            miniIncallMedia?.stop()
            binding.llIncall.visibility = View.GONE

        }
        binding.ivDeny.setOnClickListener {
            if (socketCallRequest.type == "APP_CALL_REQUEST") {
                val dispatchObject =  JSONObject()
                dispatchObject.put("Call Type", "Voice")
                mp?.track("Deny Call",dispatchObject)
            }
            else{
                val dispatchObject =  JSONObject()
                dispatchObject.put("Call Type", "Video")
                mp?.track("Deny Call",dispatchObject)
            }

            var request = DenyCallRequest()
            // A missing callId falls back to 1.
            request.callId = socketCallRequest.agoraCall?.callId?.toInt() ?: 1

            incallVm.deny(request)
            binding.llIncall.visibility = View.GONE
            miniIncallMedia?.stop()
        }
        // The ringtone is stopped after 5000 ms whether or not the user acts. Accept and deny also
        // stop it at once.
        Handler().postDelayed({
            miniIncallMedia?.stop()
        }, 5000)
        App.minimalIncallD?.let {
            it.show()
        }
    }

}
