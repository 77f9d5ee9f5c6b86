/*
 * Runs a voice room screen for either a host or a listener. It reads the room setup from the
 * fragment arguments into the shared voiceRoomInfo, joins the audio channel through
 * RtcEngineViewModel, and keeps the speaker list in VoiceRoomPublisherEngine in step with socket
 * events and server replies. Socket events, LiveData replies from VoiceRoomViewModel and
 * BillingViewModel, and flows from the engine and effect models all arrive at handlers here that
 * update views, adapters and dialogs. A java.util.Timer sends a periodic heartbeat whose replies
 * either update the audience count or close the room. Gift purchases build a BuyValidationRequest
 * in three steps: first from product details, then from the finished purchase, and then it is sent
 * for validation.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import com.lanrotia.lanrotia.databinding.FragmentVoiceRoomBinding
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.base.SocketEventResponse
import com.lanrotia.lanrotia.ui.livestream.dto.NewVoiceRoomPublisher
import com.lanrotia.lanrotia.ui.livestream.dto.UserJoinedResponse
import com.lanrotia.lanrotia.ui.livestream.stream.*
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.voiceroom.companent.Participant
import com.lanrotia.lanrotia.ui.voiceroom.dto.VoiceRoomInfo
import com.lanrotia.lanrotia.ui.voiceroom.engine.VoiceRoomPublisherEngine
import com.lanrotia.lanrotia.ui.voiceroom.util.*
import com.lanrotia.lanrotia.ui.voiceroom.voicesettings.AllViewerUserAdapter
import com.lanrotia.lanrotia.ui.voiceroom.voicesettings.VoiceRoomSettingsFragment
import com.lanrotia.lanrotia.util.*
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

/**
 * The fragment is passed to collector and action objects such as VoiceRoomAgoraEventCollector,
 * BillingProductHandler and the various Action classes, and the internal members stay visible
 * outside the class.
 */
class VoiceRoomFragment : Fragment() {
    /**
     * Assigned in onCreateView. Every handler here reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentVoiceRoomBinding
    /**
     * Created in onCreateView with an empty list. Its click callback toggles the gift profile
     * component, and GiftSend events push new data through it.
     */
    private lateinit var giftAdapter: GiftersAdapter
    private val userManager: UserManager by inject()
    /**
     * Models obtained with Koin's by viewModel() are scoped to this fragment. uiVoiceRoomEffect,
     * obtained with activityViewModels, is shared with the host activity and its other fragments.
     */
    internal val viewModel: VoiceRoomViewModel by viewModel()
    private val agoraEngineViewModel: RtcEngineViewModel by viewModel()
    private val settingsViewModel: SettingsViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by viewModel()
    /**
     * Non-null from onCreateView until destroyTheViewRequest cancels it and sets it to null. A
     * cancelled Timer cannot accept new tasks, so it is dropped rather than reused.
     */
    private var timerHearthBeat: Timer? = null
    /**
     * This adapter and the ones below are built on first access by the named initializer objects.
     */
    private val adapter: StreamMessageAdapter by lazy(VoiceRoomMessageAdapterInit)
    private val adapterMainGifts: StreamMainGiftsAdapter by lazy(VoiceRoomMainGiftsAdapterInit)
    private val adapterUserJoined: NewUserAdapter by lazy(VoiceRoomUserJoinedAdapterInit)
    internal val uiVoiceRoomEffect: VoiceRoomEffect by activityViewModels()
    internal val billingVm: BillingViewModel by viewModel()
    internal val publisherEngine: VoiceRoomPublisherEngine by viewModel()
    private val adapterGifts: StreamGiftAdapter by lazy(VoiceRoomGiftAdapterInit)
    private val adapterDiamonds: StreamMarketAdapter by lazy(VoiceRoomMarketAdapterInit)
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val allUsersAdapter: AllViewerUserAdapter by lazy(VoiceRoomAllUsersAdapterInit)

    /**
     * Static state that outlives any single fragment instance and is shared by all of them.
     * destroyTheViewRequest clears voiceRoomInfo, billingRequest and giftProductCode but leaves
     * isMuted unchanged.
     */
    companion object {
        var voiceRoomInfo: VoiceRoomInfo? = null
        // Created by handleSingleItemState or handleSingleItemStateWithTags from product details.
        // handlePurchaseState then adds the purchase fields and sends it to purchaseValidation.
        var billingRequest: BuyValidationRequest? = null
        // Toggled by the mic button listener in muted(), and also set directly from VoiceMuted
        // events that concern the current user.
        var isMuted: Boolean = false
        // Stored only when the server reports that a gift was not sent (success == false), at the
        // same time as the store lookup for the market product starts.
        var giftProductCode: String? = null
    }

    /**
     * The order matters. The timer must exist before setStreamInfo schedules the heartbeat on it.
     * setStreamInfo must fill voiceRoomInfo before onViewCreated's setup reads it. The engine is
     * initialized here, before setupUi asks it to join the channel.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentVoiceRoomBinding.inflate(layoutInflater)
        timerHearthBeat = Timer()
        setStreamInfo()
        collectSocketEvent()
        collectAgoraEvent()
        agoraEngineViewModel.initAgoraEngineAndJoinChannel(requireContext())
        giftAdapter = GiftersAdapter(ArrayList(), false) {
            binding.profileGiftComponent.toggleExpansion(giftAdapter)
        }
        binding.profileGiftComponent.setupAdapter(requireContext(), giftAdapter)
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows this fragment's view rather than the fragment object.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    VoiceRoomScreen(this@VoiceRoomFragment)
                }
            }
        }
        // When there is no current user, the string template produces the text "null" as the key
        // value.
        crashlytics.setCustomKey("userId", "${userManager.currentUser?.info?.id}")
        crashlytics.setCustomKey("Feature","Voice-Room")
        return binding.root
    }

    /**
     * rcvChat receives its adapter before setupUi adds the item-click hook to that same adapter.
     * bePublisher falls back to AUDIENCE when voiceRoomInfo is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvChat.adapter = adapter
        setupUi()
        setupVoiceRoom()
        initObserve()
        closeSettings()
        bePublisher(voiceRoomInfo?.isBroadcaster ?: UserType.AUDIENCE)
        billingEvent()
        binding.customVideoGiftComponent.setObserve(
            viewModel,
            viewLifecycleOwner,
            requireActivity()
        )
    }

    /**
     * Uses the fragment's lifecycleScope, so the collection lasts until the fragment itself is
     * destroyed, even across view recreation. Each engine state is handed to
     * VoiceRoomAgoraEventCollector.
     */
    private fun collectAgoraEvent() {
        lifecycleScope.launch {
            agoraEngineViewModel.streamState.collect(VoiceRoomAgoraEventCollector(this@VoiceRoomFragment))
        }
    }

    /**
     * The socket from MainActivity is handed to the view model again on every resume, not only the
     * first time.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("VoiceRoomFragment-In")
        viewModel.handleSocket(MainActivity.socketManager)
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("VoiceRoomFragment-Out")
    }

    /**
     * Every argument is read as a string, and a missing one becomes an empty string, so
     * VoiceRoomInfo always receives non-null text. Numeric values such as channelId and agoraUid
     * are parsed later with toIntOrNull, which gives null for empty text.
     */
    private fun setStreamInfo() {
        val streamTitle = arguments?.getString("streamTitle") ?: ""
        val selectedGift = arguments?.getString("selectedGift") ?: ""
        val goalType = arguments?.getString("goalType") ?: ""
        val streamTarget = arguments?.getString("streamTarget") ?: ""
        val maxNbOfSpeakers = arguments?.getString("maxNbOfSpeakers") ?: ""
        val rtcToken = arguments?.getString("rtcToken") ?: ""
        val channelName = arguments?.getString("channelName") ?: ""
        val agoraUid = arguments?.getString("agoraUid") ?: ""
        val channelId = arguments?.getString("channelId") ?: ""
        // The role is the UserType whose type equals the argument text. No match, including a
        // missing argument, gives AUDIENCE.
        val isBroadcaster = UserType.values()
            .firstOrNull { it.type == (arguments?.getString("isBroadcaster") ?: "") }
            ?: UserType.AUDIENCE
        val nudityCheckIntervalInSecs = arguments?.getString("nudityCheckIntervalInSecs") ?: ""
        val heartbeatIntervalInSecs = arguments?.getString("heartbeatIntervalInSecs") ?: ""
        val mainStreamerName = arguments?.getString("mainStreamerName") ?: ""
        val mainStreamerId = arguments?.getString("mainStreamerId") ?: ""
        val mainStreamerUrl = arguments?.getString("mainStreamerUrl") ?: ""
        val mainStreamerUid = arguments?.getString("mainStreamerUid") ?: ""
        val streaminfo = VoiceRoomInfo(
            rtcToken,
            channelName,
            agoraUid,
            channelId,
            heartbeatIntervalInSecs,
            nudityCheckIntervalInSecs,
            maxNbOfSpeakers,
            streamTarget,
            goalType,
            isBroadcaster,
            selectedGift,
            streamTitle,
            mainStreamerName,
            mainStreamerId,
            mainStreamerUrl,
            mainStreamerUid
        )
        // Stored in the companion so other members and helper objects can read it statically;
        // teardown sets it back to null.
        voiceRoomInfo = streaminfo
        // Seconds from the argument become milliseconds, and the same value is both the first
        // delay and the repeat period: "30" gives 30000 ms. A missing, non-numeric or empty value
        // falls back to 10 seconds.
        sendHearthBeat((streaminfo.heartbeatIntervalInSecs?.toIntOrNull() ?: 10).times(1000L))
    }

    /**
     * Each branch turns one socket event type into view, adapter or engine updates. Event types
     * not listed fall into the empty else branch and are ignored.
     */
    private fun collectSocketEvent() {
        collectFlowOnResumed(viewModel.socketEvents) {
            when (it) {
                is SocketEventResponse.ChatHistory -> {
                    // Each history message becomes a StreamMessages stamped with the current time
                    // rather than a time taken from the message. Null fields become the text
                    // "null" through toString.
                    if (!it.data.messages.isNullOrEmpty()) {
                        it.data.messages.forEach { message ->
                            val item = StreamMessages(
                                message.userName.toString(),
                                message.message.toString(),
                                message.userImage.toString(),
                                message.uuId.toString(),
                                System.currentTimeMillis()
                            )
                            setMessageAdapter(adapter, item, binding.rcvChat)
                        }
                    }
                }
                is SocketEventResponse.ChatMsg -> {
                    val item = StreamMessages(
                        it.data.userName.toString(),
                        it.data.content.toString(),
                        it.data.profileImg.toString(),
                        it.data.userUuid.toString(),
                        System.currentTimeMillis()
                    )
                    setMessageAdapter(adapter, item, binding.rcvChat)
                }
                is SocketEventResponse.BePublisher -> {
                    // The request dialog is built on the UI thread. The listener's accept or
                    // reject choice is handled by VoiceRoomSocketBePublisherAction, which receives
                    // the event.
                    requireActivity().runOnUiThread {
                        setBePublisherDialog(
                            title = getString(R.string.text_send_publisher_request_title),
                            desc = getString(
                                R.string.text_be_publisher_desc,
                                it.data.userName
                            ),
                            VoiceRoomSocketBePublisherAction(this, it)
                        )
                    }
                }
                is SocketEventResponse.PublisherVoiceRoom -> {
                    // The new speaker is added to the engine first, and then the subscriber count
                    // from the same event is shown.
                    publisherJoined(it.data)
                    binding.componentSubsCount.setupUiViewInfo(it.data.subscriberCount)
                }
                is SocketEventResponse.UserLeft -> {
                    // Participants are keyed by the userId text, so removal uses the same string
                    // form that addParticipant received.
                    publisherEngine.removeParticipant(it.data.userId.toString())
                }
                is SocketEventResponse.UserKick -> {
                    kickedUser(it.data.userUuid.toString())
                }
                is SocketEventResponse.ChannelTerminated -> {
                    // Each branch tears the room down before showing the dialog. The role is read
                    // from voiceRoomInfo before destroyTheViewRequest sets it to null. Only
                    // "host_left" splits by role: listeners get VoiceRoomSocketBackAction3 and
                    // every other role gets 4. Any other reason uses 5.
                    when (it.data.reason) {
                        "host_left" -> {
                            when (voiceRoomInfo?.isBroadcaster) {
                                UserType.AUDIENCE -> {
                                    destroyTheViewRequest()
                                    setClosedDialog(
                                        onClose = VoiceRoomSocketBackAction3(this),
                                        context = requireContext()
                                    )
                                }
                                else -> {
                                    destroyTheViewRequest()
                                    setClosedDialog(
                                        onClose = VoiceRoomSocketBackAction4(this),
                                        context = requireContext()
                                    )
                                }
                            }
                        }
                        else -> {
                            destroyTheViewRequest()
                            setClosedDialog(
                                onClose = VoiceRoomSocketBackAction5(this),
                                context = requireContext()
                            )
                        }
                    }
                }
                is SocketEventResponse.PublisherKick -> {
                    // The kicked uuid is compared with the current user's id. For another user,
                    // only that participant is removed, by userId. For this user, the room is torn
                    // down and a warning dialog is shown. With no current user, the comparison is
                    // made against the text "null".
                    when (it.data.userUuid != userManager.currentUser?.info?.id.toString()) {
                        true -> publisherEngine.removeParticipant(it.data.userId.toString())
                        else -> {
                            destroyTheViewRequest()
                            publisherKickWarningDialog(VoiceRoomSocketBackAction6(this))
                        }
                    }
                }
                is SocketEventResponse.VoiceMuted -> {
                    // The engine's mute state is updated for whichever participant the event
                    // names. The mic icon, the engine mic and isMuted change only when the event's
                    // userId equals the current user's identifier.
                    publisherEngine.updateParticipantMuteStatus(
                        it.data.userId.toString(),
                        it.data.voiceMuted
                    )
                    if (it.data.userId == userManager.currentUser?.info?.identifier) {
                        setupMuteUi(it.data.voiceMuted)
                        isMuted = it.data.voiceMuted
                    }
                }
                is SocketEventResponse.SubscriberJoined -> {
                    // Joins are added to the join list with messageType 1, while GiftSend entries
                    // use messageType 2 in the same adapter.
                    adapterUserJoined.updateData(
                        UserJoinedResponse(
                            userId = it.data.userId,
                            userName = it.data.userName,
                            userUuid = it.data.userUuid,
                            userBadgeLevel = it.data.userBadgeLevel,
                            userImage = it.data.userImage,
                            messageType = 1
                        )
                    )
                    // A missing subscriber count is shown as 0.
                    binding.componentSubsCount.setupUiViewInfo(it.data.subscriberCount ?: 0)
                }
                is SocketEventResponse.GiftSend -> {
                    adapterUserJoined.updateData(
                        UserJoinedResponse(
                            userName = it.data.sourceUserName,
                            userImage = it.data.sourceUserImage,
                            messageType = 2,
                            count = it.data.giftCount,
                            label = requireContext().getGiftStringByType(it.data.giftProductCode),
                            image = it.data.giftImage
                        )
                    )
                    // For each goal entry, currentValue is passed as both progress and
                    // currentValue, and goalTarget is passed as both target and totalValue.
                    it.data.goalProgressData.forEach { data ->
                        binding.goalProgressComponent.setProgress(
                            target = data.goalTarget,
                            progress = data.currentValue,
                            currentValue = data.currentValue,
                            totalValue = data.goalTarget
                        )
                    }
                    // The gifter list and the animated gift component both receive the same event
                    // data after the goal bar is updated.
                    binding.profileGiftComponent.updateAdapter(it.data, giftAdapter)
                    binding.customVideoGiftComponent.setGift(
                        viewModel,
                        viewLifecycleOwner,
                        it.data,
                        requireActivity()
                    )
                }
                is SocketEventResponse.GoalAchieved -> {
                    binding.goalProgressComponent.notShow()
                }
                else -> {}
            }
        }
    }

    /**
     * The LiveData observers are tied to viewLifecycleOwner, so they stop with the view. The
     * heartbeatState collection uses the fragment scope instead. Error replies usually go to
     * handleObserveError with the HTTP error body read as UTF-8 text. The host activity must be a
     * MainActivity, because the cast throws otherwise.
     */
    private fun initObserve() {
        viewModel.myGoals.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    // A goal with goalType 0 hides the goal bar. Any other type shows it with
                    // progress starting at 0. When there are several goals, each one is applied in
                    // turn.
                    it.data?.body?.goals?.forEach { item ->
                        when (item.goalType) {
                            0 -> {
                                binding.goalProgressComponent.notShow()
                            }
                            else -> {
                                binding.goalProgressComponent.show()
                                binding.goalProgressComponent.setProgress(
                                    progress = 0,
                                    currentValue = item.currentValue,
                                    totalValue = item.goalTarget,
                                    target = item.goalTarget
                                )
                            }
                        }
                    }
                    // A null title reaches the view as the text "null".
                    binding.customProfileInfoView.setupStreamTitle(it.data?.body?.streamTitle.toString())
                }
                else -> {}
            }
        }
        viewModel.bePublisher.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Error -> {
                    handleObserveError(
                        error = it.message?.response()?.errorBody()?.source()?.readUtf8(),
                        activity = activity as MainActivity
                    )
                }
                is BaseListUiState.Success -> {
                    // Once the publisher request succeeds, the request button is hidden so it
                    // cannot be sent again.
                    binding.ivBePublisher.notShow()
                }
                else -> {}
            }
        }
        viewModel.addPublisher.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Error -> {
                    handleObserveError(
                        error = it.message?.response()?.errorBody()?.source()?.readUtf8(),
                        activity = activity as MainActivity
                    )
                }
                else -> {}
            }
        }
        viewModel.getStreamGifts.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    binding.voiceRoomGift.updateVoiceRoomGift(
                        adapterMainGifts,
                        it.data?.body
                    )
                }
                else -> {}
            }
        }
        // Handles replies to the timer's heartbeat. An error goes to handleCloseStreamError with
        // BackPressAction, and a success sets the audience count, using 0 when it is absent.
        viewModel.hearthBeatStream.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Error -> {
                    handleCloseStreamError(
                        error = it.message?.response()?.errorBody()?.source()?.readUtf8(),
                        BackPressAction(this@VoiceRoomFragment)
                    )
                }
                is BaseListUiState.Success -> {
                    binding.componentSubsCount.setupUiViewInfo(it.data?.body?.nbOfAudience ?: 0)
                }
                else -> {}
            }
        }
        // Launched in the fragment's scope rather than the view's, so this collection is not
        // cancelled when the view is destroyed.
        lifecycleScope.launch {
            viewModel.heartbeatState.collect(HeartbeatCollector(this@VoiceRoomFragment))
        }
        viewModel.getGifters.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    // An empty or missing gifter list is ignored. Otherwise the list is copied
                    // into a mutable list for the shared effect model.
                    if (!it.data?.body.isNullOrEmpty()) {
                        uiVoiceRoomEffect.handleUiState(VoiceRoomUiState.OnGifterItem(it.data.body.toMutableList()))
                    }
                }
                else -> {}
            }
        }
        viewModel.getAllPublishers.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    // Only the publisher whose id matches the local uid is added as local.
                    // voiceRoomInfo.isFav ends up holding the last item's value.
                    it.data?.body?.forEach { item ->
                        publisherEngine.addParticipant(
                            Participant(
                                userId = item.userId.toString(),
                                userName = item.userName.toString(),
                                userImage = item.image.toString(),
                                fav = false,
                                isLocal = item.userId.toString() == voiceRoomInfo?.agoraUid,
                                isMuted = 0
                            )
                        )
                        voiceRoomInfo?.isFav = item.fav
                    }
                }
                else -> {}
            }
        }
        // Each map entry pairs a user id key with a volume level, and that level is applied to the
        // matching participant in the engine.
        agoraEngineViewModel.volumeIndications.observe(viewLifecycleOwner) { keyVal ->
            keyVal.forEach {
                publisherEngine.updateVolumeLevel(
                    userId = it.key,
                    volume = it.value
                )
            }
        }
        viewModel.sendStreamGifts.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Error -> {
                    handleObserveError(
                        error = it.message?.response()?.errorBody()?.source()?.readUtf8(),
                        activity = activity as MainActivity
                    )
                }
                is BaseListUiState.Success -> {
                    // Only an explicit false, meaning the gift was not sent, starts a store lookup
                    // for marketProductCode and keeps giftProductCode. A value of true or null
                    // does nothing.
                    when (it.data?.body?.success) {
                        false -> {
                            requireActivity().runOnUiThread {
                                billingVm.getSingleProductInfo(listOf(it.data.body.marketProductCode))
                            }
                            giftProductCode = it.data.body.giftProductCode
                        }
                        else -> {

                        }
                    }
                }
                else -> {}
            }
        }
        // Only failures to end the stream are handled here. They close the screen through
        // BackPressAction.
        viewModel.endOfStream.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Error -> {
                    handleCloseStreamError(
                        error = it.message?.response()?.errorBody()?.source()?.readUtf8(),
                        BackPressAction(this@VoiceRoomFragment)
                    )
                }
                else -> {}
            }
        }
        viewModel.allViewers.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    // The viewer dialog opens only when at least one viewer is returned. It is
                    // given kick and profile actions.
                    if (!it.data?.body.isNullOrEmpty()) {
                        setOnSubsCountDialog(
                            allUsersAdapter,
                            it.data.body,
                            KickUserDialogAction(this),
                            UserProfileAction(this@VoiceRoomFragment)
                        )
                    }
                }
                else -> {}
            }
        }
        // agoraUid tells the viewer list which entry is the local user. A null value is passed as
        // the text "null".
        viewModel.getVoiceRoomAttendee.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    uiVoiceRoomEffect.handleUiState(
                        VoiceRoomUiState.OnSeeTheViewer(
                            data = it.data?.body,
                            userId = voiceRoomInfo?.agoraUid.toString()
                        )
                    )
                }
                else -> {

                }
            }
        }
        viewModel.kickUser.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    // After a successful kick, the shared effect model is reset to Idle.
                    uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
                }
                is BaseListUiState.Error -> {
                    handleObserveError(
                        error = it.message?.response()?.errorBody()?.source()?.readUtf8(),
                        activity = activity as MainActivity
                    )
                }
                else -> {}
            }
        }
        viewModel.muteVoiceRoomAttendee.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Error -> {
                    handleObserveError(
                        error = it.message?.response()?.errorBody()?.source()?.readUtf8(),
                        activity = activity as MainActivity
                    )
                }
                else -> {}
            }
        }
        viewModel.getVoiceStreamGifts.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    // Opens the gift market with the returned products. ProductRefreshAction is
                    // passed as the refresh hook.
                    dialogGiftMarket(
                        adapterGifts,
                        it.data?.body,
                        GiftProductAction(this),
                        settingsViewModel,
                        ProductRefreshAction(this)
                    )
                }
                else -> {}
            }
        }
        // Product ids from the server are looked up in the billing client only when at least one
        // exists. An empty or missing list stops at this point.
        billingVm.restProduct.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BaseListUiState.Success -> {
                    val productIds =
                        state.data?.body?.map { it.productId.toString() } ?: emptyList()
                    if (productIds.isNotEmpty()) {
                        billingVm.getAllProductInfo(productIds)
                    }
                }
                else -> {}
            }

        }
        // A successful validation shows a confirmation dialog, and its click is handled by
        // GiftCampaignAction.
        billingVm.purchaseValidation.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    (activity as MainActivity).showDialog(
                        title = getString(R.string.app_name),
                        text = getString(R.string.text_error_success_validation),
                        clicked = GiftCampaignAction(this)
                    )
                }
                else -> {}
            }
        }
        // The campaign banner is set up only when the campaign list is non-empty. Tag lookups go
        // through SingleProductTagAction.
        collectFlowOnResumed(viewModel.getCampaigns) { state ->
            when (state) {
                is BaseListUiState.Success -> {
                    if (!state.data?.body.isNullOrEmpty()) {
                        binding.voiceRoomGift.setupCampaign(
                            campaign = state.data.body,
                            getCampaignInfo = SingleProductTagAction(this)
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Tied to the view lifecycle. flowWithLifecycle collects only while the view is at least
     * STARTED and restarts collection when it returns to that state, and the launch is cancelled
     * together with the view.
     */
    private fun billingEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            billingVm.billingEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(VoiceRoomBillingEventCollector(this@VoiceRoomFragment))
        }
    }

    /**
     * Shows the diamond store dialog for the queried products. Its refresh lambda reloads the
     * voice stream gifts.
     */
    internal fun handleBillingResponse(it: BillingResponseState.BillingResponse) {
        dialogDiamondRoom(
            adapterDiamonds,
            it.productDetailsList,
            BillingProductHandler(it, this),
            settingsViewModel,
            { viewModel.getVoiceStreamGifts() })
    }

    /**
     * Only the first purchase is used, and an empty list does nothing. billingRequest must already
     * exist from one of the single-item handlers. If teardown has set it to null, the purchase is
     * not sent for validation.
     */
    internal fun handlePurchaseState(state: BillingResponseState.Purchase) {
        state.purchases.firstOrNull()?.let { purchase ->
            billingRequest?.apply {
                purchaseToken = purchase.purchaseToken
                packageName = purchase.packageName
                orderId = purchase.orderId
                purchaseTime = purchase.purchaseTime
                purchaseState = purchase.purchaseState
            }
            billingRequest?.let { billingVm.purchaseValidation(it) }
        }
    }

    /**
     * Each call replaces billingRequest with a new request, even when productDetailsList is empty.
     * In that case no purchase is started.
     */
    internal fun handleSingleItemState(state: BillingResponseState.SingleItem) {
        billingRequest = BuyValidationRequest()
        state.productDetailsList.firstOrNull()?.let {
            billingRequest?.apply {
                productId = it.productId
                currency = it.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                // Prices arrive in micro-units, so 1990000 micros divided by 1000000.0 gives 1.99.
                // Missing offer details give 0.0.
                amount = (it.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0) / 1000000.0
                purchaseSource = "voice-room-gift"
            }
            billingVm.buySingleProduct(requireActivity(), it.productId)
        }
    }

    /**
     * stateTag must be decimal integer text, because toInt throws on anything else. The purchase
     * is not launched here. It starts only when the callback given to setupCampaignInfo runs.
     */
    internal fun handleSingleItemStateWithTags(state: BillingResponseState.SingleItemWithTag, stateTag: String) {
        billingRequest = BuyValidationRequest()
        state.productDetailsList.firstOrNull()?.let { item ->
            billingRequest?.apply {
                productId = item.productId
                currency = item.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                campaignId = stateTag.toInt()
                amount = (item.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0) / 1000000.0
                purchaseSource = "voice-room-campaign"
            }
            binding.voiceRoomGift.setupCampaignInfo(
                price = item.oneTimePurchaseOfferDetails?.formattedPrice.toString(),
                productId = item.productId,
                activity = requireActivity()
            ) {
                billingVm.buySingleProduct(requireActivity(), item.productId)
            }

        }
    }

    /**
     * isLocal compares the integer userId with agoraUid parsed as an Int, so a missing or
     * non-numeric agoraUid makes it false.
     */
    private fun publisherJoined(data: NewVoiceRoomPublisher) {
        publisherEngine.addParticipant(
            Participant(
                userId = data.userId.toString(),
                userName = data.userName,
                userImage = data.userImage,
                fav = false,
                isLocal = data.userId == voiceRoomInfo?.agoraUid?.toIntOrNull(),
                isMuted = 0
            )
        )
        // Only a listener reacts further. If the new publisher is this user, the screen switches
        // to speaker mode. Otherwise the request button is shown again.
        when (voiceRoomInfo?.isBroadcaster) {
            UserType.AUDIENCE -> {
                if (data.userId == userManager.currentUser?.info?.identifier) {
                    requireActivity().runOnUiThread {
                        acceptedPublisher(
                            getString(R.string.text_accept_publisher_title),
                            getString(R.string.text_accept_publisher_desc, data.userName)
                        )
                    }
                    agoraEngineViewModel.userIsPublisher()
                    binding.ivBePublisher.notShow()
                    binding.icCloseMic.show()

                    // From here on, voiceRoomInfo marks this user as a broadcaster. As a result,
                    // closeSettings opens the settings sheet, kickedUser ignores kicks and
                    // onDestroyView calls endOfStream for them.
                    voiceRoomInfo?.isBroadcaster = UserType.BROADCASTER
                    voiceRoomInfo?.agoraUid = data.userId.toString()
                    binding.componentSubsCount.setOnSubsCountUsersList {
                        viewModel.getVoiceRoomViewers(voiceRoomInfo?.channelId.toString())
                    }
                } else {
                    binding.ivBePublisher.show()
                }
            }
            else -> Unit
        }
    }

    /**
     * Hands the current user to the send-message component on the UI thread.
     */
    private fun setupVoiceRoom() {
        requireActivity().runOnUiThread {
            binding.componentSendMessage.sendMessage(userManager)
        }
    }

    /**
     * Effect collection starts before any room request is sent. muted() sets isMuted back to true
     * and installs the mic button listener before the role branch runs.
     */
    private fun setupUi() {
        effectHandling()
        // A missing or non-numeric channel id becomes 0.
        viewModel.getVoiceRoomGoals(voiceRoomInfo?.channelId?.toIntOrNull().getOrZero())
        binding.rcvNewUser.adapter = adapterUserJoined
        viewModel.getVoiceRoomPublishers(voiceRoomInfo?.channelId.toString())
        binding.componentSubsCount.setupUiViewInfo(0)
        viewModel.getCampaign()
        muted()
        // A listener joins with their account identifier, or 0 when it is absent. The host joins
        // with agoraUid parsed as an Int, or 0 when it is missing or non-numeric.
        when (voiceRoomInfo?.isBroadcaster) {
            UserType.AUDIENCE -> {
                binding.icCloseMic.notShow()
                viewModel.getVoiceRoomGifters(voiceRoomInfo?.channelId.toString())
                viewModel.getVoiceRoomGift(voiceRoomInfo?.channelId.toString())
                binding.customProfileInfoView.setupUiViewInfo(
                    userId = voiceRoomInfo?.mainStreamerUid.toString(),
                    userName = voiceRoomInfo?.mainStreamerName.toString(),
                    imageUrl = voiceRoomInfo?.mainStreamerUrl.toString(),
                    userType = voiceRoomInfo?.isBroadcaster
                        ?: UserType.AUDIENCE,
                    sharedViewModel = sharedViewModel
                )
                agoraEngineViewModel.joinVoiceRoomChannelAudience(
                    voiceRoomInfo?.rtcToken.toString(),
                    voiceRoomInfo?.channelName.toString(),
                    userManager.currentUser?.info?.identifier.getOrZero()
                )
                binding.voiceRoomGift.setupVoiceRoom(
                    userType = voiceRoomInfo?.isBroadcaster
                        ?: UserType.AUDIENCE,
                    adapter = adapterMainGifts
                )
                // The listener adds themselves to the join list locally, using the same
                // messageType 1 that SubscriberJoined events use.
                adapterUserJoined.updateData(
                    UserJoinedResponse(
                        userId = userManager.currentUser?.info?.identifier,
                        userName = userManager.currentUser?.info?.userName,
                        userUuid = userManager.currentUser?.info?.id,
                        userBadgeLevel = userManager.currentUser?.info?.profile?.userBadgeLevel,
                        userImage = userManager.getUserProfileUrl(),
                        messageType = 1
                    )
                )
                // Tapping a main gift sends its product code. The reply comes back through the
                // sendStreamGifts observer, which may start a purchase.
                binding.voiceRoomGift.setupAdapterClick(adapterMainGifts) { item ->
                    viewModel.sendVoiceRoomGifts(
                        SendStreamGiftRequest(
                            productCode = item.productCode
                        )
                    )
                }
                binding.customProfileInfoView.onUserProfile {
                    userProfileDialog(
                        voiceRoomInfo?.mainStreamerName.toString(),
                        voiceRoomInfo?.mainStreamerUid.toString()
                    )
                }
            }
            UserType.BROADCASTER -> {
                binding.icCloseMic.show()
                binding.customProfileInfoView.setupUiViewInfo(
                    userId = userManager.currentUser?.info?.identifier.toString(),
                    userName =
                    userManager.currentUser?.info?.userName.toString(),
                    imageUrl = userManager.getUserProfileUrl().toString(),
                    userType = voiceRoomInfo?.isBroadcaster
                        ?: UserType.BROADCASTER,
                    sharedViewModel = sharedViewModel
                )
                agoraEngineViewModel.joinVoiceRoomChannel(
                    rtcToken = voiceRoomInfo?.rtcToken.toString(),
                    channelName = voiceRoomInfo?.channelName.toString(),
                    userId = voiceRoomInfo?.agoraUid?.toIntOrNull().getOrZero()
                )
                binding.voiceRoomGift.setupVoiceRoom(
                    userType = voiceRoomInfo?.isBroadcaster
                        ?: UserType.AUDIENCE,
                    adapter = adapterMainGifts
                )
                binding.componentSubsCount.setOnSubsCountUsersList {
                    viewModel.getVoiceRoomViewers(voiceRoomInfo?.channelId.toString())
                }
            }
            else -> Unit
        }
        binding.componentSendMessage.clickGiftDialog {
            viewModel.getVoiceStreamGifts()
        }
        adapter.setOnItemClick {
            // Tapping a chat message opens the author's profile, except when the message belongs
            // to the current user.
            if (it.userUuid != userManager.currentUser?.info?.id.toString()) {
                userProfileDialog(it.username, it.userUuid)
            }
        }
    }

    /**
     * Collects in the view's scope, so the collection is cancelled when the view is destroyed.
     * Each effect goes to VoiceRoomUiEffectCollector.
     */
    private fun effectHandling() {
        viewLifecycleOwner.lifecycleScope.launch {
            uiVoiceRoomEffect.uiEffect.collect(VoiceRoomUiEffectCollector(this@VoiceRoomFragment))
        }
    }

    /**
     * schedule(task, delay, period) runs the task once after delay and then repeatedly every delay
     * milliseconds on the Timer's own background thread, so hearthBeatStream is called off the
     * main thread. Nothing is scheduled when the timer is null.
     */
    private fun sendHearthBeat(delay: Long) {
        timerHearthBeat?.schedule(object : TimerTask() {
            override fun run() {
                viewModel.hearthBeatStream()
            }
        }, delay, delay)
    }

    /**
     * A listener leaves right away after teardown. The host opens the settings sheet under the
     * same tag that closeSettingsDialog later looks up.
     */
    private fun closeSettings() {
        binding.closeVoiceStream.setOnClickListener {
            when (voiceRoomInfo?.isBroadcaster ?: UserType.AUDIENCE) {
                UserType.AUDIENCE -> {
                    destroyTheViewRequest()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                UserType.BROADCASTER -> {
                    VoiceRoomSettingsFragment().show(
                        parentFragmentManager,
                        "VoiceRoomSettingsFragment"
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * The request button and its dialog exist only for listeners. Every other role has the button
     * hidden.
     */
    private fun bePublisher(userType: UserType) {
        if (userType == UserType.AUDIENCE) {
            binding.ivBePublisher.show()
            binding.ivBePublisher.setOnClickListener {
                setBePublisherDialog(
                    title = getString(R.string.text_be_publisher_title),
                    desc = getString(
                        R.string.text_voice_room_join_request
                    ),
                    VoiceRoomBePublisherAction(this)
                )
            }
        } else {
            binding.ivBePublisher.notShow()
        }
    }

    /**
     * true closes the mic and shows the closed-mic icon, and false reopens it. The shared effect
     * state and the local participant, looked up by identifier, are updated to match. isMuted is
     * not changed here.
     */
    internal fun setupMuteUi(muted: Boolean) {
        uiVoiceRoomEffect.handleUiState(VoiceRoomUiState.IsMuted(muted))
        when (muted) {
            true -> {
                binding.icCloseMic.setImageResource(R.drawable.ic_close_mic_voice_room)
                agoraEngineViewModel.closeMic(true)
                publisherEngine.updateParticipantMuteStatus(
                    userManager.currentUser?.info?.identifier.toString(),
                    true
                )
            }
            false -> {
                binding.icCloseMic.setImageResource(R.drawable.ic_voice_room_mic)
                agoraEngineViewModel.closeMic(false)
                publisherEngine.updateParticipantMuteStatus(
                    userManager.currentUser?.info?.identifier.toString(),
                    false
                )
            }
        }
    }

    /**
     * Starting from true, the first tap takes the first branch: the flag becomes false, the
     * closed-mic icon appears and closeMic(true) is called. The second tap reverses all of these,
     * so taps alternate.
     */
    private fun muted() {
        // Set up the click listener for the button
        isMuted = true
        binding.icCloseMic.setOnClickListener {
            when (isMuted) {
                true -> {
                    isMuted = false
                    // Button is currently in the "default" state, switch to the other image
                    binding.icCloseMic.setImageResource(R.drawable.ic_close_mic_voice_room)
                    agoraEngineViewModel.closeMic(true)
                    publisherEngine.updateParticipantMuteStatus(
                        userManager.currentUser?.info?.identifier.toString(),
                        true
                    )
                    uiVoiceRoomEffect.handleUiState(VoiceRoomUiState.IsMuted(true))
                }
                else -> {
                    isMuted = true
                    // Button is currently in the toggled state, switch back to the default image
                    binding.icCloseMic.setImageResource(R.drawable.ic_voice_room_mic)
                    agoraEngineViewModel.closeMic(false)
                    publisherEngine.updateParticipantMuteStatus(
                        userManager.currentUser?.info?.identifier.toString(),
                        false
                    )
                    uiVoiceRoomEffect.handleUiState(VoiceRoomUiState.IsMuted(false))
                }
            }
        }
    }

    /**
     * Only a listener can be kicked this way, and only when the uuid matches their own id. The
     * back press happens after the warning dialog's callback runs.
     */
    private fun kickedUser(userUuid: String) {
        when (voiceRoomInfo?.isBroadcaster) {
            UserType.AUDIENCE -> {
                if (userUuid == userManager.currentUser?.info?.id.toString()) {
                    destroyTheViewRequest()
                    setWarningDialog(
                        title = getString(R.string.txt_stream_kick_title),
                        desc = getString(R.string.txt_stream_kick_desc),
                        descTwo = " ",
                        type = 2,
                        text = getString(R.string.txt_stream_kick_desc2)
                    ) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Observers are removed and teardown runs before super, while viewLifecycleOwner is still
     * usable. endOfStream is checked before teardown, which clears voiceRoomInfo.
     */
    override fun onDestroyView() {
        removeTheAllObservers()
        if (voiceRoomInfo?.isBroadcaster == UserType.BROADCASTER) {
            viewModel.endOfStream()
        }
        destroyTheViewRequest()
        super.onDestroyView()
    }

    /**
     * Removes the listed observers before super.onDestroyView runs. The other observers tied to
     * viewLifecycleOwner are removed when the view lifecycle is destroyed.
     */
    private fun removeTheAllObservers() {
        viewModel.hearthBeatStream.removeObservers(viewLifecycleOwner)
        viewModel.bePublisher.removeObservers(viewLifecycleOwner)
        viewModel.getStreamGifts.removeObservers(viewLifecycleOwner)
        viewModel.sendStreamGifts.removeObservers(viewLifecycleOwner)
        viewModel.endOfStream.removeObservers(viewLifecycleOwner)
        billingVm.restProduct.removeObservers(viewLifecycleOwner)
        billingVm.purchaseValidation.removeObservers(viewLifecycleOwner)
        binding.customVideoGiftComponent.removeStreamGiftObserver(viewModel, viewLifecycleOwner)
    }

    /**
     * This can run more than once, for example after a termination dialog and again in
     * onDestroyView. On the second pass the timer is already null and is skipped. isMuted is kept.
     */
    internal fun destroyTheViewRequest() {
        timerHearthBeat?.cancel()
        timerHearthBeat = null
        agoraEngineViewModel.destroyEngine()
        voiceRoomInfo = null
        billingRequest = null
        giftProductCode = null
    }

    /**
     * Finds the settings sheet by the tag used in closeSettings. If it is absent or is not a
     * BottomSheetDialogFragment, nothing happens.
     */
    internal fun closeSettingsDialog() {
        val voiceRoom = parentFragmentManager.findFragmentByTag(
            "VoiceRoomSettingsFragment"
        ) as? BottomSheetDialogFragment
        voiceRoom?.dismiss()
    }

    /**
     * The first argument is the kick callback. It opens a confirmation whose
     * KickVoiceRoomUserAction carries the uuid. The role passed in can be null after teardown.
     */
    internal fun userProfileDialog(userName: String, uuid: String) {
        setUserProfile({
            kickWarningStreamerDialog(
                getString(
                    R.string.text_kick_from_stream_title
                ),
                getString(R.string.text_kick_from_stream_desc, userName),
                KickVoiceRoomUserAction(this, uuid)
            )
        },
            uuid,
            sharedViewModel,
            voiceRoomInfo?.isBroadcaster
        )
    }
}
