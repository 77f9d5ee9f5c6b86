/*
 * Shows the user's call history split into video and voice tabs, falls back to a grid of popular
 * users when a tab has no calls, and starts random or direct calls. onCreateView inflates the
 * binding, then load wires both recycler views and view-model observers, listeners wires the
 * header icons, notification badge and tabs, and initObserve requests the history. Each history
 * result is stored in the companion field body and drawn by setupVideoAndVoice for the chosen tab.
 * The random-call card checks the profile camera flag and then the microphone and camera
 * permissions before onPermissionGranted picks the pool toggle, the wait screen or the market
 * dialog. Static state is shared through MainActivity flags, UserProfileFragment.user and this
 * class's companion fields.
 */
package com.lanrotia.lanrotia.ui.calls

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.Body
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.databinding.FragmentCallsBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.discover.SearchAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.getOrZero
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.util.Badge.BadgeFactory
import com.lanrotia.lanrotia.util.Badge.BadgeView
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.findNavControllerSafely
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.lanrotia.lanrotia.util.notification.DialogParams
import com.lanrotia.lanrotia.util.notification.PermissionManager
import com.lanrotia.lanrotia.util.notification.PermissionType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.PermissionX
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallsFragment : BaseFragment() {
    /**
     * Set each time a positive unread count arrives; unbound when the count drops to zero or below
     * and again in onDestroyView.
     */
    private var notificationBadgetView: BadgeView? = null
    private val userManager by inject<UserManager>()
    val vm: CallsViewModel by viewModel()
    val sharedViewModel: SharedViewModel by inject()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and calls
     * made after the view is gone do nothing.
     */
    var binding: FragmentCallsBinding? = null
    var adapter: CallsAdapter? = null
    /**
     * Feeds the popular-users grid: the first lambda opens a user's profile, the second starts a
     * call tagged "call_history_view" with the adapter's liveParentId; MainActivity.activity is
     * read once, when the fragment is constructed.
     */
    private val searchAdapter =
        SearchAdapter(
            arrayListOf(),
            {
                // The click can arrive while the fragment is detached, where requireActivity would
                // throw.
                if(activity != null) {
                    // The profile screen reads its user from this static field, so it must be set
                    // before navigating.
                    UserProfileFragment.user = it
                    requireActivity().findNavControllerSafely(R.id.nav_host_fragment)?.navigate(R.id.userProfileFragment)
                }
            },
            { user, isVideo, liveParentId ->
                callUser(user, isVideo, CallInfoRequest("call_history_view", liveParentId))
            },
            MainActivity.activity as BaseActivity?
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calls, container, false)
        // load must run before initObserve because it creates adapter, which the history observer
        // fills through setupVideoAndVoice.
        load()
        listeners()
        (activity as MainActivity?)?.showBtmNavigation()
        // Only an explicit cameraOn == false blocks the call; a null info, profile or flag goes on
        // to the permission request.
        binding?.cardRandom?.setOnClickListener {
            val info = userManager.currentUser?.info
            if (info != null) {
                if (info.profile != null) {
                    if (info.profile?.cameraOn == false) {
                        showVideoErrorDialog(
                            getString(R.string.error_random_call_permission),
                        )
                        return@setOnClickListener
                    }
                }
            }

            // PermissionX asks for microphone and camera; it calls onPermissionGranted only when both
            // are granted and otherwise shows a toast.
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        onPermissionGranted()
                    } else {
                        Toast.makeText(requireContext(), "Please Check Your Permission", Toast.LENGTH_SHORT).show()
                    }
                }
        }
        // Runs last so the history request starts once both lists and their observers exist.
        initObserve()

        return binding?.root
    }

    /**
     * Example: for a non-female user with canMakeFreeRandomCall null and credits 0 the market
     * dialog opens, while credits 3 navigates to the wait screen; a null credit value counts as 0.
     */
    private fun onPermissionGranted() {
        val gender = userManager.currentUser?.info?.profile?.gender
        // For a female free-call user the card works as a toggle: the first tap joins the pool and
        // sets both MainActivity flags, the next leaves and clears them, and the credit check is
        // never reached.
        if (gender == "female" && userManager.currentUser?.info?.freeCallUser == true) {
            if(!MainActivity.isWomanInRandom) {
                sharedViewModel.womanJoinRandomCall()
                Handler().postDelayed({
                    activity?.runOnUiThread {
                    }
                }, 3000)
                MainActivity.isWomanInRandom = true
                MainActivity.isStillRandom = true
                return
            }else{
                Handler().postDelayed({
                    activity?.runOnUiThread {
                    }
                }, 3000)
                MainActivity.isWomanInRandom = false
                MainActivity.isStillRandom = false
                sharedViewModel.womanLeaveRandomCallList()
                return
            }
        }
        // The market dialog needs free random calls not granted and no credits left; either one
        // alone is enough to go on.
        if (userManager.currentUser?.info?.account?.canMakeFreeRandomCall != true && (userManager.currentUser?.info?.account?.credits ?: 0) <= 0) {
            requireActivity().runOnUiThread {
                (activity as MainActivity).bottomMarketDialog(
                    requireActivity(),
                    "You have finished your free credits for random call",
                    "",
                    null, "random-join"
                )
            }
        } else {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)?.navigate(R.id.navigation_randomCallWait)
        }
    }

    /**
     * A null message falls back to the default camera error text; both buttons dismiss the dialog
     * and clear camerDialog, and the positive one opens call settings through
     * MainActivity.activity's nav controller.
     */
    private fun showVideoErrorDialog(came: String? = null) {
        // Any exception while building or showing the dialog, for example requireContext on a
        // detached fragment, is swallowed and no dialog appears.
        try {
            camerSettingsBuilder = AlertDialog.Builder(requireContext())

            sharedViewModel.openVideoCallError.postValue("")

            camerSettingsBuilder?.setTitle(getString(R.string.app_name))
            if (came == null) {
                camerSettingsBuilder?.setMessage(getString(R.string.error_open_camera_call))
            } else {
                camerSettingsBuilder?.setMessage(came)
            }
            camerSettingsBuilder?.setPositiveButton(getString(R.string.text_call_settings)) { dialog, _ ->
                camerDialog?.dismiss()
                camerDialog = null
                MainActivity.activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment)
                        .navigate(R.id.callSettingsFragment)
                }
            }

            camerSettingsBuilder?.setNegativeButton(getString(R.string.text_cancel)) { dialog, _ ->
                camerDialog?.dismiss()
                camerDialog = null
            }
            camerDialog = camerSettingsBuilder?.show()

        } catch (ignore: Exception) {
        }

    }

    private fun listeners() {
        sharedVm.unreadNotificationsCount_2.observe(viewLifecycleOwner) {
            if (it > 0) {
                // A new badge bound to ivNotifications is created for each positive count, showing
                // that count.
                notificationBadgetView = BadgeFactory.create(context).setTextColor(Color.WHITE)
                    .setWidthAndHeight(15, 15)
                    .setBadgeBackground(Color.RED)
                    .setTextSize(8)
                    .setBadgeGravity(Gravity.RIGHT)
                    .setBadgeCount(it).setShape(1)
                    .bind(binding?.ivNotifications)
            } else {
                notificationBadgetView?.unbind()
            }
        }

        binding?.ivSearch?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.action_navigation_calls_to_searchFilterFragment)
        }
        binding?.ivNotifications?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.action_navigation_calls_to_notificationsFragment)
        }
        binding?.ivProfile?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.myProfileFragment)
        }


        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A null tab maps to position 0 through getOrZero.
            override fun onTabSelected(tab: TabLayout.Tab?) = setupVideoAndVoice(tab?.position.getOrZero())
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Restores the tab stored in the companion once and then resets it to 0, so a stored
        // choice applies only to this view creation.
        binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(selectedTab))
        selectedTab = 0
        // An error is shown once and then replaced with null so it is not shown again; the null
        // emission itself is skipped by the checks.
        sharedVm.errorResponse.observe(viewLifecycleOwner) { error ->
            if(error != null) {
                (activity as MainActivity?)?.showDialog(
                    context?.getString(R.string.app_name) ?: "",
                    error
                ) {}
            }
            if (error != null) sharedVm.errorResponse.postValue(null)
        }

    }

    private fun load() {
        binding?.rvPopulars?.layoutManager = GridLayoutManager(activity, 2)
        binding?.rvPopulars?.adapter = searchAdapter
        // A pull re-requests the first 100 history entries; the spinner is stopped in the
        // callsResponse observer.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            vm.getCallHistory(0, 100)
        }
        // The grid is shown and its users replaced only when both body and users are non-null.
        vm.popularResponse.observe(viewLifecycleOwner) {
            it.body?.users?.let { users ->
                binding?.rvPopulars?.visibility = View.VISIBLE
                searchAdapter.updateUsers(users)
            }
        }

        // Popular and for-you results feed the same searchAdapter, so whichever arrives last is
        // shown; a null body shows the empty layout instead.
        vm.forYouResponse.observe(viewLifecycleOwner) {
            if (it.body != null) {
                binding?.layoutEmpty?.notShow()
                it.body?.users?.let { users ->
                    searchAdapter.updateUsers(users)
                }
            } else {
                binding?.layoutEmpty?.show()
            }
        }

        sharedVm.getUnreadNotificationsCount()
        binding?.ivProfile?.let { ivProfile ->
            activity?.let {
                Glide.with(it).load(userManager.getUserProfileUrl()!!).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(ivProfile)
            }
        }

        // The first lambda calls back the other party: users with credits below 1 who are not
        // free-call users get the market dialog, others get a video call on tab 0 and a voice call
        // on any other tab, with the row position passed into the CallInfoRequest.
        adapter = CallsAdapter(arrayListOf(), userManager, { data, position ->
            if ((sharedVm.userManager.currentUser?.info?.account?.credits ?: 0) < 1 && sharedVm.userManager.currentUser?.info?.freeCallUser != true) {
                (activity as MainActivity?)?.bottomMarketDialog(requireActivity(), null, null, null, "call-user")
                return@CallsAdapter
            }
            // Picks the other party; for example fromUuid "A" equal to the current user's id gives
            // toUuid, otherwise fromUuid.
            val uuid = if (data.fromUuid == userManager.currentUser?.info?.id) data.toUuid else data.fromUuid
            uuid?.let {
                sharedVm.userInfo(it) { user ->
                    if (binding?.tabLayout?.selectedTabPosition == 0) {
                        user.info?.let {
                            callUser(it, 1, CallInfoRequest("call_history_view", position))
                        }
                    } else {
                        user.info?.let {
                            callUser(it, 0, CallInfoRequest("call_history_view", position))
                        }
                    }
                }
            }
        },
            {
                // The second lambda opens the other party's profile, resolving them the same way;
                // a null id becomes an empty string.
                val uuid = if (it.fromUuid == userManager.currentUser?.info?.id) it.toUuid else it.fromUuid
                val toUuid = uuid ?: ""
                val repo = vm.repo
                // Only ids with something before the first space are looked up
                if (toUuid.replaceAfter(" ", "") != "") {
                    // Retrofit calls back off the UI thread in some setups, so profile work is
                    // posted to the activity's UI thread; unsuccessful responses are ignored.
                    repo.restInterface.getUserInfo(toUuid)?.enqueue(object : Callback<User> {
                        override fun onResponse(call: Call<User>, response: Response<User>) {
                            if (response.isSuccessful) {
                                response.body()?.let { user ->
                                    activity?.runOnUiThread {
                                        user.info?.let { info ->
                                            UserProfileFragment.user = info
                                            activity?.let { it1 ->
                                                Navigation.findNavController(it1, R.id.nav_host_fragment)
                                                    .navigate(R.id.userProfileFragment)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<User>, t: Throwable) {
                            // Failures only pass their message to checkTokenExpire with an empty
                            // callback.
                            repo.checkTokenExpire(t.message.toString()) {}
                        }
                    })
                }
            })
        binding?.rvCalls?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvCalls?.adapter = adapter
    }


    private fun initObserve() {
        // Requests the first 100 entries before observing, so the first result arrives through the
        // observer below.
        vm.getCallHistory(0, 100)
        vm.callsResponse.observe(viewLifecycleOwner) {
            // Stored in the companion so setupVideoAndVoice can read it; it outlives this view and
            // is shared by every instance.
            body = it.body
            binding?.swipeRefreshLayout?.isRefreshing = false
            // setupVideoAndVoice is called directly because selecting an already selected tab
            // reports a reselect, which the listener ignores.
            binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(0))
            setupVideoAndVoice(0)
        }
    }

    /**
     * Position 0 shows video calls, 1 voice calls, 2 only the popular grid, and any other value
     * changes nothing. Example: with body null the size is null, getOrZero gives 0, so the empty
     * layout and grid appear and 24 popular users from offset 0 are requested.
     */
    fun setupVideoAndVoice(pos: Int) {
        if (pos == 0) {
            if (body?.getVideoCalls()?.size.getOrZero() > 0) {
                binding?.layoutEmpty?.notShow()
                adapter?.update(body?.getVideoCalls() ?: arrayListOf(), pos)
                binding?.rvCalls?.show()
                binding?.rvPopulars?.notShow()
            } else {
                binding?.layoutEmpty?.show()
                binding?.rvCalls?.notShow()
                binding?.rvPopulars?.show()
                vm.discoveryPopular(0, 24)
            }
        } else if (pos == 1) {

            if (body?.getVoiceCalls()?.size.getOrZero() > 0) {
                adapter?.update(body?.getVoiceCalls() ?: arrayListOf(), pos)
                binding?.rvCalls?.show()
                binding?.rvPopulars?.notShow()
                binding?.layoutEmpty?.notShow()
            } else {
                binding?.layoutEmpty?.show()
                binding?.rvCalls?.notShow()
                binding?.rvPopulars?.show()
                vm.discoveryPopular(0, 24)
            }
        } else if (pos == 2) {
            binding?.rvCalls?.notShow()
            binding?.rvPopulars?.show()
            binding?.layoutEmpty?.show()
            vm.discoveryPopular(0, 24)
        }
    }

    companion object {
        /**
         * Read by setupVideoAndVoice; selectedTab is read once in listeners and then reset to 0.
         */
        var body: Body? = null
        var selectedTab = 0
    }
    /**
     * Configured with the same two permissions as the random-call card, routing results to
     * onPermissionGranted and onPermissionDenied, with a dialog whose positive button reads cancel
     * and negative button opens settings.
     */
    private val permissionsManager = PermissionManager(
        this,
        arrayOf(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
        ),
        PermissionType.CAMERA,
        ::onPermissionGranted,
        ::onPermissionDenied,
        DialogParams(
            dialogTheme = R.style.NoTitleDialogTheme,
            dialogTitle = R.string.app_name,
            dialogMsg = R.string.text_call_permission_error,
            dialogPositiveButton = R.string.text_cancel,
            dialogNegativeButton = R.string.text_show_settings
        )
    )
    private fun onPermissionDenied() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after super so the view can be freed; later callbacks see null
        // and skip their view work.
        binding = null
        notificationBadgetView?.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Writes "CallsFragment-In" to the shared screenStatus; onPause overwrites it with
        // "CallsFragment-Out".
        MainActivity.screenStatus = "CallsFragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "CallsFragment-Out"

    }

}
