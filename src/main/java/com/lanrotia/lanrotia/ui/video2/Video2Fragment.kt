/*
 * Shows a swipeable card stack of users loaded from DiscoverViewModel, and lets the user open a
 * profile, start a chat or place a call from any card. onViewCreated builds the stack layout
 * manager and adapter, observes videoResponse, wires back navigation and the adapter's lifecycle
 * observer, then requests the first page (0, 24). Pull-to-refresh repeats that request. Each
 * response stops the refresh spinner and appends only users whose ids have not been added before.
 * Calls must pass a credit check before they go through sharedVm and callUtil.
 */
package com.lanrotia.lanrotia.ui.video2

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.FragmentVideo2Binding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.EmptyCaseStreamAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.new_ui.util.fadeOutViewWithDelay
import com.lanrotia.lanrotia.util.findNavControllerSafely
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.lanrotia.lanrotia.util.cardstackview.CardStackLayoutManager
import com.lanrotia.lanrotia.util.cardstackview.CardStackListener
import com.lanrotia.lanrotia.util.cardstackview.Direction
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class Video2Fragment : BaseFragment() {
    /**
     * Inflated lazily once per fragment instance, so if the view is recreated, onCreateView
     * returns this same root.
     */
    private val binding by lazy { FragmentVideo2Binding.inflate(layoutInflater) }
    private lateinit var manager: CardStackLayoutManager
    private val discoverViewModel: DiscoverViewModel by viewModel()
    /**
     * Set.add returns false for an id already present, which lets the filter in showUserList drop
     * repeats for as long as this fragment instance lives.
     */
    private val shownUserIds = mutableSetOf<Any?>()

    // Adapter Initialization
    private val emptyCaseAdapter: EmptyCaseStreamAdapter by lazy {
        // The call callback wraps the adapter's value in a CallInfoRequest tagged
        // "video2_fragment", so callUser2 receives where the call came from.
        EmptyCaseStreamAdapter(
            arrayListOf(),
            ::onUserClick,
            { info: Info, type: Int?, value: Int ->
                callUser2(info, type, CallInfoRequest("video2_fragment", value))
            },
            ::onChatClick
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Views are set up first so the adapter is attached before observers can deliver data.
     * initData runs last, so the loading view shows before the request starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInitialViews()
        setupObservers()
        setupListeners()
        initData()
    }

    // Initialize views and layout manager for video content
    private fun setupInitialViews() {
        manager = CardStackLayoutManager(context, object : CardStackListener {
            override fun onCardDragging(direction: Direction, ratio: Float) {}
            override fun onCardSwiped(direction: Direction) {
                when (direction) {
                    Direction.Right -> {
                        manager.topPosition
                    }
                    else -> {
                    }
                }
            }
            override fun onCardCanceled() {}
            override fun onCardAppeared(view: View, position: Int) {}
            override fun onCardDisappeared(view: View, position: Int) {}
            override fun onCardRewound() {}
        })

        // Configure swipe settings for video
        manager.setVisibleCount(3)
        // Three cards are visible in the stack, each offset by the 12f translation interval from
        // the one above.
        manager.setTranslationInterval(12.0f)


        binding.apply {
            cdEmptyCaseUsers.layoutManager = manager
            cdEmptyCaseUsers.adapter = emptyCaseAdapter
            // Refresh asks for the same first page again. The results are appended rather than
            // replacing the list, and ids seen before are filtered out.
            swipeToRefresh.setOnRefreshListener {
                discoverViewModel.getVideoUsers(0, 24)
            }
        }

    }

    // Setup ViewModel observers for video users
    private fun setupObservers() {
        discoverViewModel.apply {
            videoResponse.observe(viewLifecycleOwner) { response ->
                binding.swipeToRefresh.isRefreshing = false
                // A null body is treated like an empty list, so it leads to the empty state.
                val users = response.body?.users ?: emptyList()
                if (users.isNotEmpty()) {
                    showUserList(users)
                } else {
                    showEmptyState()
                }
            }
        }
    }


    private fun showUserList(users: List<Info>) {
        binding.rlLoading.notShow()
        binding.llEmptyCase.show()
        // A user with a null id always passes, because add is never reached. For example, ids [5,
        // 7] and then [7, 9] add 5 and 7, then only 9.
        emptyCaseAdapter.addUsers(users.filter { it.id == null || shownUserIds.add(it.id) })
        // The flag is a static on MainActivity, so the swipe hint plays once per process across
        // fragment instances. Every later list load hides rlSwipe.
        if (!MainActivity.videoSwipeAnimationShowed) {
            MainActivity.videoSwipeAnimationShowed = true
            activity?.runOnUiThread {
                binding.rlSwipe.fadeOutViewWithDelay()
                binding.rlSwipe.visibility = View.VISIBLE
                // Bounce runs for 1000 ms and repeats 999 times on the swipe icon.
                YoYo.with(Techniques.Bounce)
                    .duration(1000)
                    .repeat(999)
                    .playOn(binding.ivSwipe)
            }
        } else {
            binding.rlSwipe.visibility = View.GONE
        }
    }

    /**
     * Shows the same llEmptyCase container as showUserList but adds no users and leaves the swipe
     * hint untouched.
     */
    private fun showEmptyState() {
        binding.rlLoading.notShow()
        binding.llEmptyCase.show()
    }

    // Set click listeners
    private fun setupListeners() {
        binding.apply {
            ivBack.setOnClickListener {
                requireActivity().findNavControllerSafely(R.id.nav_host_fragment)?.navigateUp()
            }
        }
        // The adapter watches the activity lifecycle rather than the view lifecycle until this
        // fragment's view is destroyed.
        activity?.lifecycle?.addObserver(emptyCaseAdapter)
    }

    override fun onDestroyView() {
        // The observer is removed before onStop is called, so the adapter is stopped when the view
        // goes away even though the activity is still running.
        activity?.lifecycle?.removeObserver(emptyCaseAdapter)
        emptyCaseAdapter.onStop()
        super.onDestroyView()
    }

    private fun initData() {
        showLoading()
        discoverViewModel.getVideoUsers(0, 24)
    }

    // Handle call functionality
    fun callUser2(user: Info, type: Int?, callInfoRequest: CallInfoRequest) {
        // Missing credits count as 0. With credits 0 and freeCallUser null, the bottom dialog is
        // posted after 500 ms and no call is made.
        val currentUser = sharedVm.userManager.currentUser
        if (currentUser?.info?.account?.credits ?: 0 < 1 &&
            sharedVm.userManager.currentUser?.info?.freeCallUser != true) {
            MainActivity.mActivity?.runOnUiThread {
                Handler().postDelayed( {sharedVm.loadingStateUtil.showBottomDialog.postValue(true)}, 500)
            }

            return
        }
        // These silent returns happen only after the credit check has passed.
        val userId = user.id ?: return
        val activityRef = MainActivity.mActivity ?: return
        // For callType 1, the call proceeds only when the device language is "tr" and
        // checkPendingUserUti allows it. This branch does not pass type to sharedVm.callUser.
        if (user.profile?.callType == 1) {
            if(Locale.getDefault().language == "tr")
            {
                if (checkPendingUserUti.isUserCanCall(activityRef)) {
                    sharedVm.callUser(userId,  callInfoRequest= callInfoRequest) {
                        callUtil.callUser(it, activityRef, user, type)
                    }
                }
            }
            else
            {
                    (activity as MainActivity?)?.showDialog(getString(R.string.app_name), getString(R.string.error_just_turkish_number)) {}
                    Log.i("Video2Fragment", "Non-Turkish language detected")
            }

        } else {
            // Every other callType forwards type along with the request.
            sharedVm.callUser(userId,  type , callInfoRequest) {
                callUtil.callUser(it, activityRef, user, type)
            }
        }
    }


    // Show loading state
    private fun showLoading() {
        binding.apply {
            rlLoading.show()
        }
    }

    // Hide loading state
    private fun hideLoading() {
        binding.apply {
            rlLoading.notShow()
        }
    }

    override fun onResume() {
        super.onResume()
        // A static status string on MainActivity records whether this screen is in front.
        MainActivity.screenStatus = "Video2Fragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "Video2Fragment-Out"
    }

    private fun onUserClick(user: Info) {
        // The selected user is handed over through a static field that is set before navigating.
        UserProfileFragment.user = user
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.userProfileFragment)
        }
    }

    private fun onChatClick(user: Info) {
        user.id?.let { id ->
            sharedVm.userInfo(id) {
                // The !! throws if the returned user info has no info.
                ChatDetailFragment.user = it.info!!
                activity?.let { fragmentActivity ->
                    Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                        .navigate(R.id.chatDetailFragment)
                }
            }
        }
    }
}
