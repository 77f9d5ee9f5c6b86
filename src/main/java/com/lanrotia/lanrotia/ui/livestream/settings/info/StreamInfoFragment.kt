/*
 * Shows a live-stream info panel with a running broadcast clock, a viewer list and a gifter list,
 * each list opened or closed by tapping its header row. Stream data observed from the
 * activity-scoped LiveStreamViewModel is stored in the companion and used to request streaming
 * info. The duration in that response reseeds a java.util.Timer that updates the clock once per
 * second on the UI thread. The lists are fetched on demand and filled from observed list states.
 * The timer is created in onViewCreated, torn down in onStop and onDestroyView, and recreated in
 * onStart only after it was cleared.
 */
package com.lanrotia.lanrotia.ui.livestream.settings.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.databinding.FragmentStreamInfoBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.BaseUiState
import com.lanrotia.lanrotia.ui.livestream.dto.SendStreamData
import com.lanrotia.lanrotia.ui.livestream.open_live.OpenLiveStreamFragment
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.getOrZero
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.dialogextensions.setUserProfile
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import org.koin.android.ext.android.inject
import java.util.Timer
import java.util.TimerTask

class StreamInfoFragment : BaseFragment() {

    /**
     * These fields live on the class, not the instance, so dataStream and durationInSec outlast a
     * destroyed view; the two open flags are reset in onDestroyView.
     */
    companion object {
        var dataStream: SendStreamData? = null
        var isOpenedGifters: Boolean = false
        var isOpenedViewer: Boolean = false
        var durationInSec: Int? = null
    }

    private lateinit var binding: FragmentStreamInfoBinding
    private val liveStreamViewModel: LiveStreamViewModel by activityViewModels()
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Built lazily, with row callbacks bound to this fragment's onFollow, onKick and onItem.
     */
    private val adapterUserJoined by lazy {
        StreamUserAdapter(
            mutableListOf(),
            ::onFollow,
            ::onKick,
            ::onItem
        )
    }

    private val adapterGiftersAdapter by lazy {
        StreamGiftersAdapter(
            mutableListOf(),
            ::onItemGifter,
        )
    }

    private val userManager: UserManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStreamInfoBinding.inflate(inflater, container, false)

        // The viewer list starts hidden until llViewer is tapped.
        binding.rcvUserList.notShow()
        binding.rcvUserList.notShow()

        liveStreamViewModel.streamData.observe(viewLifecycleOwner) {
            dataStream = it
            // Requested each time stream data is delivered. A missing channelId becomes 0
            // through getOrZero rather than failing.
            liveStreamViewModel.streamingInfo(dataStream?.channelId?.toInt().getOrZero())
        }

        binding.rcvUserList.adapter = adapterUserJoined
        binding.rcvGifterList.adapter = adapterGiftersAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        getGifters()
        setAllViewer()
        startTimer()
    }

    /**
     * The activity cast requires this fragment to be hosted in LiveStreamActivity. After the
     * profile is shown, sendDialogDismiss(true) is sent.
     */
    internal fun onItem(user: UserListResponse) {
        (activity as LiveStreamActivity).setUserProfile(
            liveStreamViewModel,
            userUid = user.uuid.toString(),
            sharedViewModel = sharedVm,
            true
        )
        liveStreamViewModel.sendDialogDismiss(true)
    }

    /**
     * The flag alternates with each tap: open and fetch, then close. The data source depends on
     * OpenLiveStreamFragment.streamPremiumGift: when it is set, getAllViewer is called, otherwise
     * getPrsSubscribers.
     */
    private fun setAllViewer() {
        binding.llViewer.setOnClickListener {
            if (!isOpenedViewer) {
                isOpenedViewer = true
                binding.rcvUserList.show()
                if (OpenLiveStreamFragment.streamPremiumGift != null) {
                    liveStreamViewModel.getAllViewer(
                        streamId = dataStream?.channelId.toString(),
                        publisherId = dataStream?.publisher
                    )
                } else {
                    liveStreamViewModel.getPrsSubscribers(
                        streamId = dataStream?.channelId.toString(),
                        publisherId = dataStream?.publisher
                    )
                }
            } else {
                binding.rcvUserList.notShow()
                isOpenedViewer = false
            }
        }
    }

    /**
     * Toggles the same way as the viewer row, with a fresh getGifters request each time the list
     * is opened.
     */
    private fun getGifters() {
        binding.llSeeGifts.setOnClickListener {
            if (!isOpenedGifters) {
                isOpenedGifters = true
                binding.rcvGifterList.show()
                liveStreamViewModel.getGifters(
                    streamId = dataStream?.channelId.toString(),
                    publisherId = dataStream?.publisher
                )
            } else {
                binding.rcvGifterList.notShow()
                isOpenedGifters = false
            }
        }
    }

    internal fun onKick(user: UserListResponse) {
        liveStreamViewModel.kickUser(user.uuid)
        // The list is redrawn at once; the adapter data itself is not changed here.
        adapterUserJoined.notifyDataSetChanged()
        liveStreamViewModel.sendDialogDismiss(true)
    }

    internal fun onFollow(user: UserListResponse) {
        // The current favorite state is fetched first. A null info or fav counts as not favorite,
        // so the user is added.
        sharedVm.userInfo(user.uuid.toString()) {
            if (it.info?.fav == true) {
                sharedVm.removeFavorite(user.uuid.toString())
            } else {
                sharedVm.addFavorite(user.uuid.toString())
            }

        }
    }

    private fun initObserve() {
        liveStreamViewModel.allViewers.observe(viewLifecycleOwner) {
            when (it) {

                is BaseListUiState.Success -> {
                    // Only a non-null empty body hides the list; a null body falls to the else
                    // branch and shows the list with an empty update.
                    if (it.data?.body?.isEmpty() == true) {
                        binding.rcvUserList.notShow()
                    } else {
                        binding.rcvUserList.show()
                        adapterUserJoined.updateData(it.data?.body ?: emptyList())
                    }
                }

                is BaseListUiState.Error -> {
                }

                is BaseListUiState.Loading -> {}
                is BaseListUiState.Empty -> {}
            }
        }

        liveStreamViewModel.getGifters.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    if (it.data?.body?.isEmpty() == true) {
                        binding.rcvGifterList.notShow()
                    } else {
                        binding.rcvGifterList.show()
                        // Unlike the viewer list, the body is passed on even when it is null.
                        adapterGiftersAdapter.updateData(it.data?.body)
                    }
                }

                is BaseListUiState.Error -> {
                }

                is BaseListUiState.Loading -> {}
                is BaseListUiState.Empty -> {}
            }
        }

        liveStreamViewModel.streamingInfo.observe(viewLifecycleOwner) {
            when (it) {
                is BaseUiState.Success -> {
                    // Stored in the companion so startTimer can read it, and the timer restarts
                    // from the new value.
                    durationInSec = it.data?.body?.durationInSec?.toInt()
                    // Both are cancelled before restarting, otherwise two tasks would write the
                    // label and each would advance its own counter.
                    timer?.cancel()
                    timerTask?.cancel()
                    startTimer()
                }

                is BaseUiState.Error -> {}
                is BaseUiState.Loading -> {}
                else -> Unit
            }
        }
    }

    private fun startTimer() {
        // Each startTimer call captures its own counter from durationInSec, or 0 when it is null.
        // For example, 3725 shows 01:02:05, then 01:02:06 one second later.
        var counter = durationInSec.getOrZero()

        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so the view update is
                // posted to the UI thread. When activity is null the tick is skipped and the
                // counter does not advance.
                activity?.runOnUiThread {
                    val hours = counter / 3600
                    val minutes = (counter % 3600) / 60
                    val seconds = counter % 60

                    binding.txtTimerDuration.text =
                        String.format("%02d:%02d:%02d", hours, minutes, seconds)

                    counter++
                }
            }
        }
        timerTask = task

        // A zero delay paints the starting value at once; after that it repeats every 1000 ms.
        timer?.schedule(task, 0, 1000L)
    }

    /**
     * Same flow as onItem, but it takes the uuid from the gifter item.
     */
    internal fun onItemGifter(item: GifterItem) {
        (activity as LiveStreamActivity).setUserProfile(
            liveStreamViewModel,
            userUid = item.userUuid,
            sharedViewModel = sharedVm,
            true
        )
        liveStreamViewModel.sendDialogDismiss(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A false flag means the next tap opens the list, so a recreated view starts with both
        // lists closed.
        isOpenedViewer = false
        isOpenedGifters = false

        timer?.cancel()
        timer?.purge()
        timer = null

        timerTask?.cancel()
        timerTask = null
    }

    override fun onStart() {
        super.onStart()
        // On first start onViewCreated has already set timer, so this runs only after onStop
        // cleared it. The info request lets the clock reseed from the server's duration instead of
        // the stale stored one.
        if (timer == null) {
            startTimer()
            if (dataStream != null) {
                liveStreamViewModel.streamingInfo(dataStream?.channelId?.toInt().getOrZero())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Ticks stop while the fragment is not visible; purge drops cancelled tasks from the
        // timer's queue.
        timer?.cancel()
        timer?.purge()
        timer = null

        timerTask?.cancel()
        timerTask = null
    }
}
