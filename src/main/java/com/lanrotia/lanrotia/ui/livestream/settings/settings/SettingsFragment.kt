/*
 * Shows the live-stream settings panel: mute or unmute the mic, switch camera, close or leave the
 * stream, and set a new goal. Each tap sends a SendEventStream through the activity-scoped
 * LiveStreamViewModel and then asks it to dismiss the dialog, so the hosting activity acts on the
 * event. Mic state sits in a companion-level flag shared by every instance; both taps and
 * muteBooleanLiveData write it. Whether the set-goal button shows depends on the myGoals results
 * fetched on each streamData emission, and the button is hidden whenever isLastGoal emits 1.
 */
package com.lanrotia.lanrotia.ui.livestream.settings.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.StreamGoalsResponse
import com.lanrotia.lanrotia.databinding.FragmentSettingsBinding
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.livestream.dto.SendEventStream
import com.lanrotia.lanrotia.ui.livestream.dto.StreamEvent
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * activityViewModels returns the activity's instance, so events sent here reach the same
     * ViewModel that the activity and its other fragments use.
     */
    private val liveStreamViewModel: LiveStreamViewModel by activityViewModels()
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Kept so setNewGoal can cancel the previous isLastGoal collector before it launches a new
     * one.
     */
    private var lastGoalJob: Job? = null

    companion object {
        /**
         * A static field that outlives any one fragment, so a new instance starts with the last
         * mic state set by any instance.
         */
        internal var isMicEnabled = false
        /**
         * The JvmName annotations rename the generated accessors, because the default setter name
         * would clash with the setMicEnabled function below on the JVM.
         */
        internal var micEnabled: Boolean
            @JvmName("micEnabledValue") get() = isMicEnabled
            @JvmName("micEnabledSet") set(value) { isMicEnabled = value }
        fun isMicEnabled() = isMicEnabled
        fun setMicEnabled(value: Boolean) {
            isMicEnabled = value
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // The binding has to be inflated first, because muteStream, closeStream and turnCamera
        // read it right away.
        muteStream()
        closeStream()
        turnCamera()
        initObserve()
        return binding.root
    }

    private fun initObserve() {

        // Removing earlier observers on this owner first stops a repeated call from stacking
        // duplicate observers.
        liveStreamViewModel.muteBooleanLiveData.removeObservers(viewLifecycleOwner)
        liveStreamViewModel.streamData.removeObservers(viewLifecycleOwner)

        try {
            // Each emission overwrites the shared flag, but the mute label and icon chosen in
            // muteStream are not redrawn here.
            liveStreamViewModel.muteBooleanLiveData.observe(viewLifecycleOwner) {
                setMicEnabled(it)
            }
        }catch (e:java.lang.Exception){}

        // Every stream update refetches goals and replaces the myGoals observer and the
        // isLastGoal collector, so only one of each is active.
        liveStreamViewModel.streamData.observe(viewLifecycleOwner){ data->
            setNewGoal(data.channelId.toString(), data.publisher.toInt())
        }
    }

    private fun muteStream() {
        // The label is picked once, from the flag as it stands at view creation; for example,
        // false gives txt_stream_mute with ic_stream_mute.
        if (!isMicEnabled) {
            binding.txtMuteStreamText.text = getString(R.string.txt_stream_mute)
            binding.ivMuteStream.setImageResource(R.drawable.ic_stream_mute)
        } else {
            binding.txtMuteStreamText.text = getString(R.string.txt_stream_un_mute)
            binding.ivMuteStream.setImageResource(R.drawable.ic_un_mute_mic_live)
        }
        binding.apply {
            llMute.setOnClickListener {
                // Toggles the flag. When it is false, the tap sets it to true and sends
                // isMicOn=true; when it is true, the tap sends isMicOn=false and clears it.
                if (!isMicEnabled) {
                    isMicEnabled = true
                    liveStreamViewModel.sendStreamEvent(
                        SendEventStream(
                            type = StreamEvent.IS_MIC,
                            isMicOn = true
                        )
                    )
                    liveStreamViewModel.sendDialogDismiss(true)
                } else {
                    binding.txtMuteStreamText.text = getString(R.string.txt_stream_un_mute)
                    liveStreamViewModel.sendStreamEvent(
                        SendEventStream(
                            type = StreamEvent.IS_MIC,
                            isMicOn = false
                        )
                    )
                    liveStreamViewModel.sendDialogDismiss(true)
                    isMicEnabled = false

                }
            }
        }
    }

    private fun turnCamera() {
        binding.apply {
            llChangeCamera.setOnClickListener {
                liveStreamViewModel.sendStreamEvent(
                    SendEventStream(
                        type = StreamEvent.TURN_CAMERA,
                        turnCamera = true
                    )
                )
                liveStreamViewModel.sendDialogDismiss(true)
            }
        }
    }

    private fun closeStream() {
        // Comparing with == true treats any result that is not true as not in relay, so the
        // default close text stays.
        if (LiveStreamActivity.isInRelay() == true){
            binding.txtCloseStreamStreamer.text =
                getString(R.string.text_leave_multi_stream_title)
        }
        binding.apply {


            llCloseStream.setOnClickListener {
                liveStreamViewModel.sendStreamEvent(
                    SendEventStream(
                        type = StreamEvent.CLOSE_STREAM,
                        closeStream = true
                    )
                )
                liveStreamViewModel.sendDialogDismiss(true)
            }
        }
    }

    private fun setNewGoal(stream_id: String, userId: Int) {
        // The fetch is requested first; the result arrives through the myGoals LiveData observed
        // below.
        liveStreamViewModel.myGoals(stream_id, userId.toString())
        liveStreamViewModel.myGoals.removeObservers(viewLifecycleOwner)
        liveStreamViewModel.myGoals.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Error -> {
                }
                is BaseListUiState.Success -> {
                    try {
                        // If data is some other type, the cast throws and the catch below only
                        // logs it, leaving the button's visibility unchanged.
                        val streamGoalsResponse = it.data as StreamGoalsResponse?
                        if (streamGoalsResponse?.body?.goals.isNullOrEmpty()) {
                            binding.llSetGoal.show()
                            showSetGoalButton()
                        } else {
                            // Only goals with achieved exactly false count as active. For example,
                            // goals [achieved=true, achieved=false] hide the button, while
                            // [achieved=true] or [achieved=null] show it.
                            if (streamGoalsResponse?.body?.goals?.filter { it.achieved == false }
                                    ?.isNotEmpty() == true) {
                                // An unachieved goal is still active
                                binding.llSetGoal.notShow()

                            } else {
                                binding.llSetGoal.show()
                                showSetGoalButton()
                            }
                        }

                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                is BaseListUiState.Loading -> {
                }
                is BaseListUiState.Empty -> {
                }
            }
        }
        // The collector follows the view's lifecycle, so it stops at onDestroyView.
        lastGoalJob?.cancel()
        // Each collector runs in a new coroutine on the view's lifecycleScope.
        lastGoalJob = viewLifecycleOwner.lifecycleScope.launch {
            liveStreamViewModel.isLastGoal.collect {
                // Only the value 1 hides the button; any other value leaves it as myGoals set it.
                if (it == 1) {
                    binding.llSetGoal.notShow()
                }
            }
        }

    }

    private fun showSetGoalButton() {
        // The click listener is attached only on the paths where the button is shown.
        binding.llSetGoal.setOnClickListener {
            liveStreamViewModel.sendStreamEvent(
                SendEventStream(
                    type = StreamEvent.NEW_GOAL,
                    setNewGoal = true
                )
            )
            liveStreamViewModel.sendDialogDismiss(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as entered; onPause writes the matching "-Out" status.
        MainActivity.setScreenStatus("LiveStreamSettingsFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("LiveStreamSettingsFragment-Out")
    }
}
