/*
 * Shows one user's profile and lets the viewer message, call, gift, favourite or block them, with
 * that user held in the shared companion `user`. Callers set `user` (and optionally
 * `openGiftDialog`) before navigating here. `onCreateView` starts the image, video, gift and block
 * requests and builds a receiver for socket status broadcasts. `onStart`/`onStop` register and
 * unregister that receiver. `onViewCreated` then runs `load`, which fetches fresh info to replace
 * `user`, builds the moments list and requests posts. Observers and the status receiver then
 * redraw the online, busy and call-button state through `userConnectStatus`.
 */
package com.lanrotia.lanrotia.ui.userProfile

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.SocketUpdateUserStatusData
import com.lanrotia.lanrotia.databinding.FragmentUserProfileBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.discover.MomentAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.video.FullScrenActivity
import com.lanrotia.lanrotia.util.SocketUserStatusUpdateReceiver
import com.lanrotia.lanrotia.util.show
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.loadCompressedImage
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.onesignal.OneSignal
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class UserProfileFragment : BaseFragment() {
    /**
     * Null until `onCreateView` inflates it, and left null if inflation throws, so every view
     * access goes through `?.` and becomes a no-op then.
     */
    var binding: FragmentUserProfileBinding? = null
    val vm: UserProfileViewModel by viewModel()
    val discoverVm: DiscoverViewModel by viewModel()
    val stVm: SettingsViewModel by viewModel()
    val imagesSliderAdapter = ImagesSliderAdapter(arrayListOf())
    private lateinit var momentAdapter: MomentAdapter
    private lateinit var socketUserStatusUpdateReceiver: SocketUserStatusUpdateReceiver
    /**
     * Set to true by the blocked-users observer in `gets` and overwritten by `blockedByUser` in
     * `load`. It gates `goMessage` and is passed on to `profileChooseView`.
     */
    var isBlocked = false
    /**
     * Cleared on every images response, so entries from an earlier response are gone before
     * `ImagesResponseHandler` runs.
     */
    var freeImages: ArrayList<String> = ArrayList()

    companion object {
        // Shared by all instances and read and written across the fragment; `load` replaces it
        // with the server copy, and the status receiver mutates its profile in place.
        var user = Info()
        var openGiftDialog = false

        // A companion `var user` already gets a JVM setter `setUser(Info)`, so this function needs
        // another JVM name to avoid a signature clash.
        @JvmName("assignUser")
        fun setUser(info: Info) {
            user = info
        }
    }

    /**
     * Must run before the posts observer fires; `onViewCreated` calls `load`, which calls this,
     * before `initObserveUi` registers that observer. Deleting a post asks the server to remove it
     * and drops it from the local list at once.
     */
    private fun initMomentAdapter() {
        momentAdapter = MomentAdapter(
            posts = arrayListOf(),
            listLinear = true,
            onAudioPlay = { },
            onImageClick = {
                it.media_url?.let { url -> showImageDialog(url) }
            },
            onLike = { discoverVm.likePost(it) },
            onUnLike = { discoverVm.unLikePost(it) },
            onFavoriteAdd = { uuid ->
                uuid.uuid?.let { sharedVm.addFavorite(it) }
            },
            onFavoriteRemove = { uuid ->
                uuid.uuid?.let { sharedVm.removeFavorite(it) }
            },
            onDeleteUserPost = {
                discoverVm.removePost(it)
                momentAdapter.removeItem(it)
            },
            onVideoSelected = {
                val intent = Intent(requireActivity(), FullScrenActivity::class.java)
                intent.putExtra("VIDEO_URL", it.media_url)
                startActivity(intent)
            },
            onPostUserClick = {
                profileChooseView(
                    user,
                    user.userNameWithDots ?: "",
                    isBlocked,
                    "Profile-Moments",
                    it.id ?: 0,
                    { }
                )
            },
            onUserClick = {
                it.uuid?.let { uuid -> sharedVm.userInfo(uuid) { } }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentUserProfileBinding.inflate(layoutInflater)
        } catch (_: Exception) {
        }
        BaseActivity().dialogEndOfFreeCall?.dismiss()


        gets()

        initAdapter()

        // Handles broadcasts only for the shown user (`user.id` equal to `userUuid`). Each known
        // type sets `onlineStatus` and `busyInCall`: AVAILABLE and ONLINE give online and not
        // busy, OFFLINE gives offline and not busy, BUSY gives online and busy. Unknown types
        // change nothing but still trigger a redraw. Parse errors are swallowed.
        socketUserStatusUpdateReceiver =
            SocketUserStatusUpdateReceiver { data ->
                try {
                    val updateJSON = JSONObject(data)
                    val gson = Gson()
                    val data = gson.fromJson(
                        updateJSON.toString(),
                        SocketUpdateUserStatusData::class.java
                    )
                    if (user.id == data.userUuid) {
                        when (data.type) {
                            "USER_AVAILABLE" -> {
                                user.profile?.onlineStatus = "online"
                                user.profile?.busyInCall = false
                            }

                            "USER_ONLINE" -> {
                                user.profile?.onlineStatus = "online"
                                user.profile?.busyInCall = false
                            }

                            "USER_OFFLINE" -> {
                                user.profile?.onlineStatus = "offline"
                                user.profile?.busyInCall = false
                            }

                            "USER_BUSY" -> {
                                user.profile?.onlineStatus = "online"
                                user.profile?.busyInCall = true
                            }
                        }
                        // `activity?` skips the redraw when the fragment is detached.
                        activity?.runOnUiThread {
                            userConnectStatus()
                        }
                    }
                } catch (_: Exception) {
                }
            }

        return binding?.root
    }


    override fun onStart() {
        super.onStart()
        // Registered only while started, so status updates arriving while stopped are missed.
        // `load` refreshes the state on the next view creation.
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.registerReceiver(
            socketUserStatusUpdateReceiver,
            IntentFilter("UPDATE_USER")
        )
    }

    override fun onStop() {
        super.onStop()
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.unregisterReceiver(socketUserStatusUpdateReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCompressedImage()
        listeners()
        load()
        initObserveUi()
        userConnectStatus()
        bohoMemberStatus()
    }

    private fun initObserveUi() {
        // Any error message from the shared view model is shown in a dialog titled with the app
        // name.
        sharedVm.errorResponse.observe(viewLifecycleOwner) {
            showDialog(
                requireContext().getString(R.string.app_name),
                it
            ) {}
        }
        // The moments title is shown only when the response has at least one post. A null response
        // or an empty body hides it, and a null body also clears the adapter.
        vm.postsResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.body != null && it.body.size > 0) {
                    binding?.llMomentsTitle?.visibility = View.VISIBLE
                } else {
                    binding?.llMomentsTitle?.visibility = View.GONE
                }
                momentAdapter.updatePosts(
                    vm.userManager,
                    it.body ?: arrayListOf(),
                )
            } else {
                binding?.llMomentsTitle?.visibility = View.GONE
            }
        }
        // Resetting the flag to false after refetching stops the same `true` value from triggering
        // `gets` again on the next observation.
        checkPendingUserUti.refreshScreen.observe(viewLifecycleOwner) { refresh ->
            if (refresh) {
                gets()
                checkPendingUserUti.refreshScreen.postValue(false)
            }
        }
        vm.imagesResponse.observe(viewLifecycleOwner) {
            freeImages.clear()
            ImagesResponseHandler(this).invoke(it)
        }
        // Any emission shows the blocked notice, and the callback passed to `showDialog` leaves
        // the screen.
        sharedVm.blockUserResponse.observe(viewLifecycleOwner) {
            showDialog(
                requireContext().getString(R.string.app_name),
                user.userNameWithDots + getString(R.string.text_user_has_blocked)
            ) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Takes the text after the last '/' up to its first '.'. For example, "a/b/photo.v2.jpg" gives
     * "photo". It returns the fixed marker string when there is no '/', the URL ends in '/', or
     * the file name has no '.'.
     */
    fun extractIdFromUrl(url: String): String {
        // URL'nin son '/' karakterinden sonra gelen dizeyi bul
        val lastSlashIndex = url.lastIndexOf('/')

        if (lastSlashIndex == -1 || lastSlashIndex == url.length - 1) {
            return "Bulunamadı" // '/' karakteri yoksa veya URL '/' ile bitiyorsa
        }

        val fileName = url.substring(lastSlashIndex + 1)

        // '.' karakterinden önceki kısmı al
        val dotIndex = fileName.indexOf('.')

        if (dotIndex == -1) {
            return "Bulunamadı" // '.' karakteri yoksa
        }

        return fileName.substring(0, dotIndex)
    }


    private fun listeners() {
        binding?.apply {
            ivBack.setOnClickListener { findNavController().navigateUp() }
            llMessage.setOnClickListener { goMessage() }
            // The video button passes 1 as the second argument of `callUser` and the voice button
            // passes 0, both tagged with the "user_profile_view" source.
            llVideoCall.setOnClickListener {
                callUser(
                    user,
                    1,

                    CallInfoRequest(
                        callSource = "user_profile_view",
                        userOrder = 0
                    )
                )
            }
            llVoiceCall.setOnClickListener {
                callUser(
                    user,
                    0,

                    CallInfoRequest(
                        callSource = "user_profile_view",
                        userOrder = 0
                    )
                )
            }
            ivGift.setOnClickListener { newGiftDialog(user) {} }
            // Unlike the moments click, this passes 1 and a `ProfileBlockListener` bound to this
            // fragment, so block actions chosen here can report back.
            ivDots.setOnClickListener {
                profileChooseView(
                    user,
                    user.userNameWithDots ?: "",
                    isBlocked,
                    "Profile",
                    1,
                    ProfileBlockListener(this@UserProfileFragment)
                )
            }
        }

        // The stream gift icon appears only while the user has stream info.
        if (user.streamInfo != null) {
            binding?.ivStreamGift?.show()
            binding?.ivStreamGift?.setImageResource(R.drawable.ic_stream_animation)
        } else {
            binding?.ivStreamGift?.notShow()
        }

        favStreamer(
            userId = user.id.toString(),
            sharedViewModel = sharedVm
        )
    }


    /**
     * The heart's initial state comes from the server's `fav` flag. Clicks are handled by
     * `checkIsFav` rather than by the local checked state.
     */
    private fun favStreamer(
        userId: String,
        sharedViewModel: SharedViewModel
    ) {
        sharedViewModel.userInfo(userId) {
            binding?.ivLikeSmall?.isChecked = it.info?.fav == true
        }

        binding?.ivLikeSmall?.setOnClickListener {
            checkIsFav(userId, sharedViewModel)
        }

    }

    /**
     * Fetches the server state again before toggling, so the action follows the server rather than
     * the possibly stale checkbox. Already a favourite means remove; otherwise add, set a
     * OneSignal tag and bump `LiveStreamActivity.streamFollow`, treating null as 0.
     */
    private fun checkIsFav(userId: String, sharedViewModel: SharedViewModel) {
        sharedViewModel.userInfo(userId) {
            binding?.ivLikeSmall?.isChecked = it.info?.fav == true
            if (binding?.ivLikeSmall?.isChecked == true) {
                binding?.ivLikeSmall?.isChecked = false
                sharedViewModel.removeFavorite(userId)
            } else {
                binding?.ivLikeSmall?.isChecked = true
                binding?.ivLikeSmall?.alpha = 1f
                sharedViewModel.addFavorite(userId)
                OneSignal.sendTag("like_sent", "yes")
                LiveStreamActivity.streamFollow = (LiveStreamActivity.streamFollow ?: 0) + 1
            }
        }
    }

    private fun goMessage() {
        if (!isBlocked) {
            requireActivity()
            // The previous chat user is kept before overwriting, so the back-stack check below can
            // tell whether the open chat is with this same user.
            val previousChatUser = ChatDetailFragment.user
            ChatDetailFragment.user = user
            val backStack = findNavController().currentBackStack.value
            if (backStack.size > 1) {
                // Go back to the chat already open with this user instead of opening another one
                if (backStack[backStack.size - 2].destination.label == "ChatDetailFragment" &&
                    previousChatUser.userName == user.userName
                ) {
                    findNavController().navigateUp()
                } else {
                    findNavController().navigate(R.id.chatDetailFragment)
                }
            } else {
                findNavController().navigate(R.id.chatDetailFragment)
            }
        } else {
            showDialog(
                requireContext().getString(R.string.app_name),
                requireActivity().getString(R.string.text_user_is_blocked)
            ) {}
        }
    }

    /**
     * Requests this user's images and videos only when `user.id` is non-null, plus the gift list.
     * It also marks `isBlocked` when the blocked-users response contains this user's id. It runs
     * again each time `refreshScreen` fires.
     */
    private fun gets() {
        user.id?.let { vm.getImages(it) }
        user.id?.let { vm.getVideos(it) }
        sharedVm.getGifts()
        vm.blockedUserResponse.observe(viewLifecycleOwner) {
            it.body?.users?.forEach { b ->
                if (b.id == user.id) isBlocked = true
            }
        }
    }

    /**
     * Female profiles hide the member-level section. Others fetch fresh info and feed the four
     * badge counts, together with the level from the cached `user`, to `customLineStatus`.
     */
    private fun bohoMemberStatus() {
        if (user.profile?.gender == "female") {
            binding?.customLineStatus?.notShow()
            binding?.llMemberLevelTitle?.visibility = View.GONE
        } else {
            binding?.llMemberLevelTitle?.visibility = View.VISIBLE
            binding?.customLineStatus?.show()
            user.id?.let {
                sharedVm.userInfo(it) {
                    binding?.customLineStatus?.setTheUserCount(
                        it.info?.profile?.userBadgeHistory?.boho_member,
                        it.info?.profile?.userBadgeHistory?.bronze_member,
                        it.info?.profile?.userBadgeHistory?.silver_member,
                        it.info?.profile?.userBadgeHistory?.gold_member,
                        user.profile?.userBadgeLevel
                    )
                }
            }
        }
    }

    /**
     * The call buttons use INVISIBLE rather than GONE, so the layout keeps their space. Busy and
     * available start hidden. When not offline, `busyInCall == true` shows busy, `false` together
     * with `connected == true` shows available, and null shows neither. The online text, icon and
     * mask then depend only on `onlineStatus == "online"`; any other value, including null, is
     * drawn as offline.
     */
    private fun userConnectStatus() {
        if (user.profile?.cameraOn == true) {
            binding?.llVideoCall?.visibility = View.VISIBLE
        } else {
            binding?.llVideoCall?.visibility = View.INVISIBLE
        }

        if (user.profile?.voiceOn == true) {
            binding?.llVoiceCall?.visibility = View.VISIBLE
        } else {
            binding?.llVoiceCall?.visibility = View.INVISIBLE
        }
        binding?.tvStateAvelable?.notShow()
        binding?.tvStateBusy?.notShow()
        if (user.profile?.onlineStatus == "offline") {
            binding?.tvStateAvelable?.notShow()
            binding?.tvStateBusy?.notShow()

        } else {
            if (user.profile?.busyInCall != null) {
                if (user.profile?.busyInCall == true) {
                    binding?.tvStateAvelable?.notShow()
                    binding?.tvStateBusy?.show()
                    YoYo.with(Techniques.FadeIn)
                        .duration(2000)
                        .repeat(0)
                        .playOn(binding?.tvStateBusy)
                } else if (user.profile?.connected == true) {
                    YoYo.with(Techniques.Shake)
                        .duration(1000)
                        .repeat(0)
                        .playOn(binding?.tvStateAvelable)
                    binding?.tvStateBusy?.notShow()
                    binding?.tvStateAvelable?.show()
                }
            }
        }
        if (user.profile?.onlineStatus == "online") {
            YoYo.with(Techniques.Shake)
                .duration(1000)
                .repeat(1)
                .playOn(binding?.tvOnline)
            YoYo.with(Techniques.Shake)
                .duration(1000)
                .repeat(1)
                .playOn(binding?.ivOnline)

            binding?.tvOnline?.text = requireContext().getString(R.string.text_online)

            binding?.ivOnline?.setImageResource(R.drawable.iv_new_online)
            binding?.ivMask?.setImageResource(R.drawable.bg_profile_mask_green)
        } else {
            binding?.tvOnline?.text = requireContext().getString(R.string.text_offline)

            binding?.ivOnline?.setImageResource(R.drawable.iv_new_offline)
            binding?.ivMask?.setImageResource(R.drawable.bg_profile_mask_red)
        }

    }

    private fun initAdapter() {
        binding?.rvPhotos?.adapter = imagesSliderAdapter
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvPhotos)
    }

    /**
     * The callback swaps `user` for the server's copy and keeps the current `isBlocked` when
     * `blockedByUser` is null. The description is updated only when non-null, and the status is
     * redrawn on the UI thread; errors there, for example when detached, are swallowed.
     */
    private fun load() {
        user.id?.let {
            sharedVm.userInfo(it) {
                val info = it.info
                if (info != null) {
                    user = info
                    isBlocked = info.blockedByUser ?: isBlocked
                    if (info.profile?.description != null) {
                        binding?.tvDescription?.text = info.profile?.description.toString()
                    }

                    try {
                        requireActivity().runOnUiThread {
                            userConnectStatus()
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
        Techniques.FadeIn.apply {
            YoYo.with(this)
                .duration(1400)
                .repeat(0)
                .playOn(binding?.llUserProfileUp)
            binding?.llUserProfileUp?.visibility = View.VISIBLE
        }

        initMomentAdapter()

        // Age is the current calendar year minus `profile.year`. If that difference is 25, the
        // name reads "<name>, 25".
        if (user.profile?.year != null) {
            binding?.tvName?.text = user.userNameWithDots + ", " + (Calendar.getInstance()
                .get(Calendar.YEAR) - user.profile?.year!!)
        } else {
            binding?.tvName?.text = user.userNameWithDots
        }


        binding?.rvMoments?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvMoments?.adapter = momentAdapter
        // Requests the first page of posts, offset 0 and 24 items. A missing id is sent as an
        // empty string.
        vm.getPosts(user.id ?: "", 0, 24)
        Log.e("TAG", "load: " + user.profile)
        // One-shot flag, cleared before scheduling, so the gift dialog opens only once per
        // request. The 1400 ms delay matches the header fade-in, and the `view` check skips it if
        // the view was destroyed meanwhile.
        if (openGiftDialog) {
            openGiftDialog = false
            Handler().postDelayed({
                if (view != null) requireActivity().runOnUiThread {
                    newGiftDialog(user) {}
                }
            }, 1400)
        }
    }

    private fun setCompressedImage() {
        binding?.ivOverlayTop?.loadCompressedImage(R.drawable.ic_overlay, 70, 70)
        binding?.ivBack?.loadCompressedImage(R.drawable.ic_back_minimal)
        binding?.ivDots?.loadCompressedImage(R.drawable.ic_dots_profile)
    }

    /**
     * Marks the screen as entered or left through `MainActivity.setScreenStatus` whenever the
     * fragment resumes or pauses.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("UserProfileFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("UserProfileFragment-Out")
    }
}
