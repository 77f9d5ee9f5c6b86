/*
 * Starts a live stream for the current user. onCreateView shows the user's name and picture, wires
 * the buttons, subscribes to the view model's normal and premium stream results, and starts the
 * video engine with the camera view. Tapping start runs a countdown, and liveStream then picks
 * startStream or startPremiumStream from the fragment arguments. Both observers show a loading
 * overlay or an error dialog built from the error body JSON. On success they copy the arguments
 * and response fields into a Bundle and navigate to liveStreamActivity. onDestroyView tells the
 * view model to leave and destroy.
 */
package com.lanrotia.lanrotia.ui.livestream.start_stream

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.livestream.PrsGoal
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoal
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest
import com.lanrotia.lanrotia.databinding.FragmentStartStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartStreamFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Every view access goes through safe calls, except the final return
     * of the root.
     */
    internal var binding: FragmentStartStreamBinding? = null
    private val startStreamViewModel: StartStreamViewModel by viewModel()
    private val userManager: UserManager by inject()

    /**
     * Together with token, passed unchanged to the view model's initializeAgoraEngine as the
     * channel name.
     */
    private val channelName = "CHANNEL_NAME"
    private val token = "AGORA_TOKEN"
    /**
     * Filled only by observeStream's Success branch and cleared in onDestroyView.
     * observePremiumStream declares its own local Bundle, so the premium path never writes to this
     * field.
     */
    val bundle = Bundle()

    /**
     * Non-null exactly while a countdown is running. setDataForStream sets it, onFinish resets it,
     * and the start button checks it to refuse a second countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStartStreamBinding.inflate(layoutInflater)
        binding?.igCloseStartStream?.setOnClickListener {
            activity?.let { activity ->
                Navigation.findNavController(
                    activity, R.id.nav_host_fragment
                ).navigate(R.id.navigation_discover)
            }
        }
        // The observers are registered here, before any tap can trigger a request, so no Loading,
        // Error or Success state is missed.
        setUser()
        setStreamStates()
        binding?.rlLoading?.notShow()
        observeStream()
        observePremiumStream()
        binding?.imageView10?.notShow()

        binding?.imageView11?.notShow()
        initializeAgoraEngine()

        // The non-null assertion cannot fail here, because binding was assigned a few lines above.
        return binding?.root!!
    }

    private fun initializeAgoraEngine() {
        // Hands the camera view, the context and the two string fields to the view model, which
        // owns the engine. onDestroyView later asks the view model to release it.
        startStreamViewModel.initializeAgoraEngine(
            binding?.cameraView, requireContext(), token, channelName
        )
    }

    private fun setUser() {
        binding?.txtTimer?.notShow()

        // Kotlin's toString on a null receiver returns the text "null", so a missing user or name
        // shows that word instead of throwing.
        binding?.txtUserNameStream?.text =
            userManager.currentUser?.info?.userName.toString()

        binding?.igUserProfileStream?.loadUrl(userManager.getUserProfileUrl().toString())

    }

    private fun setStreamStates() {
        binding?.btnStartStreamView?.setOnClickListener {
            // Ignoring taps while the timer exists keeps one countdown, and therefore one start
            // request, at a time.
            if (countDownTimer != null) return@setOnClickListener
            binding?.txtTimer?.show()
            // A tap starts a countdown unless one is already running. The stream request is sent
            // when that countdown reaches zero, not on the tap itself.
            setDataForStream()

        }


    }

    // A premium gift argument selects the premium stream, otherwise a normal stream is started
    internal fun liveStream() {

        // The arguments are read at call time, so they reflect whatever the fragment was created
        // with. Several are later parsed as integers.
        val streamTitle: String? = arguments?.getString("streamTitle")
        val streamTarget: String? = arguments?.getString("streamTarget")
        val streamGiftPrivate: String? = arguments?.getString("streamGiftPrivate")
        val streamPremiumGift: String? = arguments?.getString("streamPremiumGift")
        var defaultGoal: StreamGoal? = null
        // streamTarget must be a numeric string. For example, "50" gives StreamGoal(1, 50, null,
        // null), while "0" or a negative value leaves defaultGoal null.
        if (Integer.parseInt(streamTarget.toString()) > 0) {
            defaultGoal = StreamGoal(
                1, Integer.parseInt(streamTarget.toString()), null, null
            )


        }
        var prsGoal: PrsGoal? = null

        // The two gift arguments select the request. Private only sends startStream with prsGoal
        // in the fourth slot, and neither sends startStream with both goal slots null. Premium
        // only sends startPremiumStream with the premium goal in the fifth slot, and both sends
        // startPremiumStream with both goals.
        if (streamGiftPrivate != null && streamPremiumGift == null) {
            prsGoal = PrsGoal(
                1, Integer.parseInt(streamGiftPrivate.toString())
            )
            startStreamViewModel.startStream(
                StreamGoalsRequest(
                    streamTitle.toString(), defaultGoal, mutableListOf(), prsGoal, null
                )
            )
        } else if (streamGiftPrivate == null && streamPremiumGift == null) {

            startStreamViewModel.startStream(
                StreamGoalsRequest(
                    streamTitle.toString(), defaultGoal, mutableListOf(), null, null
                )
            )

        } else if (streamGiftPrivate == null && streamPremiumGift != null) {
            if (defaultGoal != null) {
                // In every premium branch, a present default goal is sent with giftProductId set
                // to 0.
                defaultGoal.giftProductId = 0
            }
            prsGoal = PrsGoal(
                1, Integer.parseInt(streamPremiumGift.toString())
            )
            startStreamViewModel.startPremiumStream(
                StreamGoalsRequest(
                    streamTitle.toString(), defaultGoal, mutableListOf(), null, prsGoal
                )
            )

        } else if (streamGiftPrivate != null && streamPremiumGift != null) {
            if (defaultGoal != null) {
                defaultGoal.giftProductId = 0
            }
            // With both gifts present, the private gift fills the fourth slot and the premium gift
            // the fifth, each wrapped as PrsGoal(1, id).
            prsGoal = PrsGoal(
                1, Integer.parseInt(streamGiftPrivate.toString())
            )
            val prsPremiumGoal = PrsGoal(
                1, Integer.parseInt(streamPremiumGift.toString())
            )
            startStreamViewModel.startPremiumStream(
                StreamGoalsRequest(
                    streamTitle.toString(), defaultGoal, mutableListOf(), prsGoal, prsPremiumGoal
                )
            )

        }

    }


    private fun observeStream() {


        // These three arguments are read once, when the observer is registered, and captured by
        // the lambda for every later emission.
        val streamTitle: String? = arguments?.getString("streamTitle")
        val streamTarget: String? = arguments?.getString("streamTarget")
        val streamGoalTitle: String? = arguments?.getString("streamGoalTitle")


        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed. An Empty
        // state leaves the loading overlay as it was.
        startStreamViewModel.startStream.observe(viewLifecycleOwner) { response ->

            when (response) {
                is BaseListUiState.Loading -> {
                    binding?.rlLoading?.show()
                }
                is BaseListUiState.Empty -> {
                }
                is BaseListUiState.Error -> {
                    binding?.rlLoading?.notShow()

                    // Reads the raw error body as text. The expected shape is
                    // {"header":{"error":{"message":...}}}.
                    val errorString = response.message?.response()?.errorBody()?.source()?.readUtf8()
                    try {
                        var errorMsg: String = ""
                        errorMsg = errorString?.let {
                            // A non-JSON body or a missing key throws a JSONException. The catch
                            // below swallows it, so no dialog appears in that case. A null body
                            // instead yields an empty message and a dialog with no text.
                            val json = JSONObject(it)
                            json?.getJSONObject("header")?.getJSONObject("error")?.getString("message")
                        }?:""
                        showDialog(
                        title = getString(R.string.app_name),
                        text = errorMsg
                    ) { }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
                is BaseListUiState.Success -> {
                    binding?.rlLoading?.notShow()
                    // The caller's streamGoal argument is forwarded under the key "typeStream".
                    val streamGoal: String? = arguments?.getString("streamGoal")
                    bundle.putBoolean("type", true)
                    bundle.putString("rtcToken", response.data?.rtcToken)
                    bundle.putString("streamTitle", streamTitle)
                    bundle.putString("streamTarget", streamTarget)
                    bundle.putString("streamGoalTitle", streamGoalTitle)
                    bundle.putString("typeStream", streamGoal)
                    // A missing nudity interval is passed on as 0 and a missing heartbeat
                    // interval as 10 seconds.
                    bundle.putInt(
                        "nudityCheckIntervalInSecs", response.data?.nudityCheckIntervalInSecs ?: 0
                    )
                    bundle.putInt(
                        "heartbeatIntervalInSecs", response.data?.heartbeatIntervalInSecs ?: 10
                    )
                    bundle.putString("channelName", response.data?.channelName)
                    // toString turns a missing channelId or agoraUid into the text "null" instead
                    // of omitting the key.
                    bundle.putString("channelId", response.data?.channelId.toString())
                    bundle.putString("agoraUid", response.data?.agoraUid.toString())
                    val imageU = userManager.currentUser?.info?.profile?.image
                    // The same applies to the profile image, which is stored as "null" when
                    // absent.
                    bundle.putString("image", imageU.toString())
                    val userName = userManager.currentUser?.info?.userName.toString()
                    // The bundle is complete at this point and is passed whole as navigation
                    // arguments, using the same pop_enter and pop_exit animations in both
                    // directions.
                    bundle.putString("username", userName.toString())

                    //after getting the response just navigate to  liveStreamActivity
                    requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                        R.id.liveStreamActivity, bundle, NavOptions.Builder().setEnterAnim(R.anim.pop_enter)
                            .setExitAnim(R.anim.pop_exit).setPopEnterAnim(R.anim.pop_enter)
                            .setPopExitAnim(R.anim.pop_exit).build()
                    )

                }
            }
        }
    }

    private fun observePremiumStream() {

        // This local Bundle shadows the field, so onDestroyView's clear never affects the premium
        // path.
        val bundle = Bundle()
        val streamTitle: String? = arguments?.getString("streamTitle")
        val streamTarget: String? = arguments?.getString("streamTarget")
        val streamGoalTitle: String? = arguments?.getString("streamGoalTitle")
        startStreamViewModel.startPremiumStream.observe(viewLifecycleOwner) { response ->

            when (response) {
                is BaseListUiState.Loading -> {
                    binding?.rlLoading?.show()
                }
                is BaseListUiState.Empty -> {
                }
                is BaseListUiState.Error -> {
                    binding?.rlLoading?.notShow()

                    // Error handling repeats observeStream, including the expected JSON path and
                    // the silent catch.
                    val errorString = response.message?.response()?.errorBody()?.source()?.readUtf8()
                    try {
                        var errorMsg: String = ""
                        errorMsg = errorString?.let {
                            val json = JSONObject(it)
                            json?.getJSONObject("header")?.getJSONObject("error")?.getString("message")
                        }?:""
                        showDialog(
                            title = getString(R.string.app_name),
                            text = errorMsg
                        ) { }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is BaseListUiState.Success -> {
                    binding?.rlLoading?.notShow()
                    val streamGoal: String? = arguments?.getString("streamGoal")
                    bundle.putBoolean("type", true)
                    bundle.putString("rtcToken", response.data?.rtcToken)
                    bundle.putString("streamTitle", streamTitle)
                    bundle.putString("streamTarget", streamTarget)
                    bundle.putString("streamGoalTitle", streamGoalTitle)
                    bundle.putString("typeStream", streamGoal)
                    bundle.putInt(
                        "nudityCheckIntervalInSecs", response.data?.nudityCheckIntervalInSecs ?: 0
                    )
                    bundle.putInt(
                        "heartbeatIntervalInSecs", response.data?.heartbeatIntervalInSecs ?: 10
                    )
                    bundle.putString("channelName", response.data?.channelName)
                    bundle.putString("channelId", response.data?.channelId.toString())
                    bundle.putString("agoraUid", response.data?.agoraUid.toString())
                    val imageU = userManager.currentUser?.info?.profile?.image
                    bundle.putString("image", imageU.toString())
                    val userName = userManager.currentUser?.info?.userName.toString()
                    bundle.putString("username", userName.toString())

                    //after getting the response just navigate to  liveStreamActivity
                    requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                        R.id.liveStreamActivity, bundle, NavOptions.Builder().setEnterAnim(R.anim.pop_enter)
                            .setExitAnim(R.anim.pop_exit).setPopEnterAnim(R.anim.pop_enter)
                            .setPopExitAnim(R.anim.pop_exit).build()
                    )

                }
            }
        }
    }

    /**
     * Each tick divides the remaining milliseconds by 1000 and truncates, so 3,400 ms left shows
     * "3" and anything under 1,000 ms shows "0".
     */
    private fun setDataForStream() {


        // countdown shown before the stream is started

        countDownTimer = object : CountDownTimer(4000, 1000) {


            override fun onTick(millisUntilFinished: Long) {

                val text: String = (millisUntilFinished / 1000).toString()

                // Comparing the text with "0" is the same as testing that fewer than 1,000 ms
                // remain. Only that tick starts the stream.
                if (text.toString() == "0") {
                    try {
                        // requireActivity throws when the fragment is detached. The empty catch
                        // then skips starting the stream, and the finishing and destroyed checks
                        // do the same for a closing activity.
                        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                            binding?.txtTimer?.text =
                                requireActivity().getString(R.string.txt_start_stream_go)

                            binding?.txtDescStreamStart?.notShow()
                            // Launching in the view's lifecycleScope ties the call to the view.
                            // The coroutine is cancelled if the view is destroyed before it runs.
                            viewLifecycleOwner.lifecycleScope.launch {
                                liveStream()
                            }
                        }
                    } catch (e: java.lang.Exception) {

                    }

                } else {
                    // Every tick before the last writes the whole seconds remaining, such as "3",
                    // "2" or "1", to the timer label.
                    binding?.txtTimer?.text = text

                }
            }

            // Fires when the countdown ends. It hides the timer and clears the field, after which
            // another tap can start a new countdown.
            override fun onFinish() {
                binding?.txtTimer?.notShow()
                countDownTimer = null


            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view model's stream and engine state whenever the view goes away. The field
        // bundle is then emptied so stale values are not reused.
        startStreamViewModel.onLeaveAndDestroy()
        bundle.clear()
    }


    override fun onResume() {
        super.onResume()
        // Reports to MainActivity that this screen is in front, with the matching "Out" marker
        // sent from onPause.
        MainActivity.setScreenStatus("StartStreamFragment-In")
    }


    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("StartStreamFragment-Out")
    }

}
