/*
 * Builds the private-room panel of the live stream settings, driven by the LiveStreamViewModel
 * shared at activity scope. Each stream delivered by streamData triggers requests for the private
 * room goal and the streaming info, and their observed results set the start button's label and
 * action and record the stream duration. A separate toggle loads the publisher's subscribers into
 * a user list whose row callbacks open profiles, kick users or toggle favorites. The companion
 * object keeps state at class level, so it outlives any single fragment instance.
 */
package com.lanrotia.lanrotia.ui.livestream.settings.privates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.databinding.FragmentPrivateBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.BaseUiState
import com.lanrotia.lanrotia.ui.livestream.dto.SendEventStream
import com.lanrotia.lanrotia.ui.livestream.dto.SendStreamData
import com.lanrotia.lanrotia.ui.livestream.dto.StreamEvent
import com.lanrotia.lanrotia.ui.livestream.settings.info.StreamInfoFragment
import com.lanrotia.lanrotia.ui.livestream.settings.info.StreamUserAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.getOrZero
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.lanrotia.lanrotia.util.dialogextensions.setUserProfile
import kotlinx.coroutines.launch

class PrivateFragment : BaseFragment() {
    lateinit var binding: FragmentPrivateBinding

    private val liveStreamViewModel: LiveStreamViewModel by activityViewModels()

    /**
     * Built lazily on first access, which happens when it is attached to the list in onCreateView.
     * It starts with an empty list and is filled only through updateData.
     */
    private val adapterUserJoined: StreamUserAdapter by lazy {
        StreamUserAdapter(
            ArrayList(),
            ::onFollow,
            ::onKick,
            ::onItem,
            false
        )
    }

    /**
     * These values are shared by every instance and persist after the view is destroyed; only
     * isOpenedGifters is reset in onDestroyView.
     */
    companion object {
        var durationInSec: Int? = null
        var isOpenedGifters: Boolean = false
        var dataStream: SendStreamData? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivateBinding.inflate(inflater, container, false)

        // The list starts hidden, which matches isOpenedGifters being false when the view opens.
        binding.rcvGifterList.notShow()
        // Bound to the view lifecycle, so each new view re-requests the goal and info for the
        // current stream and overwrites the shared dataStream.
        liveStreamViewModel.streamData.observe(viewLifecycleOwner) {
            dataStream = it
            liveStreamViewModel.privateRoomGoal(it?.channelId.toString(), it.publisher)
            liveStreamViewModel.streamingInfo(it?.channelId?.toInt().getOrZero())
        }
        binding.rcvGifterList.adapter = adapterUserJoined

        // This listener applies only until a Success result for the private room goal arrives;
        // startPrivateStream then replaces it.
        binding.llStart.setOnClickListener {
            liveStreamViewModel.getStreamGiftsPrivateRoom()
        }

        // streamingInfo is requested from the streamData observer with the delivered stream.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        getGifters()
        startPrivateStream()
    }

    private fun startPrivateStream() {
        lifecycleScope.launch {
            // Hides the start control while the stream is private and shows it again when it
            // leaves, on every emitted value.
            liveStreamViewModel.isInPrivate.collect { isInPrivate ->
                if (isInPrivate) {
                    binding.llStart.notShow()
                } else {
                    binding.llStart.show()
                }
            }
        }
        liveStreamViewModel.privateRoomGoal.observe(viewLifecycleOwner) {
            if (it is BaseListUiState.Success) {
                val goal = it.data?.body?.privateGoal

                // With a goal set, a tap starts the private stream; without one, a tap opens
                // private room setup instead. In both cases the settings dialog is then dismissed.
                if (goal != null) {
                    binding.llStart.setOnClickListener {
                        liveStreamViewModel.sendStreamEvent(
                            SendEventStream(
                                type = StreamEvent.START_PRIVATE_STREAM, startPrivateStream = true
                            )
                        )
                        liveStreamViewModel.sendDialogDismiss(true)
                    }
                    binding.txtStart.text = context?.getString(R.string.text_start)
                } else {
                    binding.llStart.setOnClickListener {
                        liveStreamViewModel.sendStreamEvent(
                            SendEventStream(
                                type = StreamEvent.SET_PRIVATE_ROOM, setPrivateRoom = true
                            )
                        )
                        liveStreamViewModel.sendDialogDismiss(true)
                    }
                    binding.txtStart.text = requireContext().getString(R.string.text_set_private_room_title)
                }
            }
        }
    }

    /**
     * Opens the tapped user's profile through the hosting activity. The cast throws if the
     * fragment is attached to any other activity type.
     */
    private fun onItem(item: UserListResponse) {
        (activity as LiveStreamActivity).setUserProfile(liveStreamViewModel, item.uuid.toString(), getSharedVm(), true)
        liveStreamViewModel.sendDialogDismiss(true)
    }

    private fun getGifters() {
        binding.llSeeGifts.setOnClickListener {
            // Acts as a toggle. The first tap shows the list and requests the subscribers, and the
            // second tap hides it without clearing the loaded rows.
            if (!isOpenedGifters) {
                isOpenedGifters = true
                binding.rcvGifterList.show()
                // Reads channel and publisher from the shared view model's current stream data.
                val channelId = liveStreamViewModel.streamData.value?.channelId.toString()
                val prs = liveStreamViewModel.streamData.value?.publisher
                liveStreamViewModel.getPrsSubscribers(channelId, prs)
            } else {
                binding.rcvGifterList.notShow()
                isOpenedGifters = false
            }
        }
    }

    /**
     * Asks the view model to kick the user by uuid, then closes the dialog.
     */
    private fun onKick(item: UserListResponse) {
        liveStreamViewModel.kickUser(item.uuid)
        liveStreamViewModel.sendDialogDismiss(true)
    }

    private fun onFollow(item: UserListResponse) {
        // The user's favorite state is looked up first and then flipped. For example, if fav is
        // true the user is removed from favorites, and if it is false or missing they are added.
        getSharedVm().userInfo(item.uuid.toString()) {
            if (it.info?.fav == true) {
                getSharedVm().removeFavorite(item.uuid.toString())
            } else {
                getSharedVm().addFavorite(item.uuid.toString())
            }
        }
    }

    private fun initObserve() {
        liveStreamViewModel.prsSubscribers.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Error -> {}
                is BaseListUiState.Loading -> {}
                is BaseListUiState.Empty -> {}
                is BaseListUiState.Success -> {
                    // A null body is not treated as empty, so the list is shown and given an empty
                    // list. Error, Loading and Empty results leave the list unchanged.
                    if (it.data?.body?.isEmpty() == true) {
                        binding.rcvGifterList.notShow()
                    } else {
                        binding.rcvGifterList.show()
                        adapterUserJoined.updateData(it.data?.body ?: listOf())
                    }
                }
            }
        }
        liveStreamViewModel.streamingInfo.observe(viewLifecycleOwner) {
            when (it) {
                is BaseUiState.Error -> {}
                is BaseUiState.Loading -> {}
                is BaseUiState.Success -> {
                    // The duration becomes null when the body or its value is missing; a
                    // fractional value is truncated by toInt.
                    durationInSec = it.data?.body?.durationInSec?.toInt()
                }
            }
        }
    }

    private fun onItemGifter(item: GifterItem) {
        (activity as LiveStreamActivity).setUserProfile(liveStreamViewModel, item.userUuid, getSharedVm(), true)
        liveStreamViewModel.sendDialogDismiss(true)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the class-level flag so the next view starts with the list closed, in step with
        // its initial hidden state.
        isOpenedGifters = false
    }
}
