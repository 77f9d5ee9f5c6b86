/*
 * Shows video users as a bottom-sheet dialog with a two-column grid, loaded from DiscoverViewModel
 * in pages of 24. onCreateView builds the list, observers and listeners, then requests the first
 * page. The first-page response replaces the adapter's list, and each paging response appends to
 * it. Scroll-driven loading uses the adapter's item count as the next offset. Grid clicks either
 * open a profile or go through callUser, which checks credits and call type before SharedViewModel
 * and CallUtil place the call.
 */
package com.lanrotia.lanrotia.ui.video

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.BottomVideoUsersBinding
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.discover.SearchAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.CheckPendingUserUti
import com.lanrotia.lanrotia.util.PaginationListener
import com.lanrotia.lanrotia.util.findNavControllerSafely
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; other uses go through ?. so callbacks that
     * run after the view is gone do nothing.
     */
    var binding: BottomVideoUsersBinding? = null

    internal val discoverViewModel: DiscoverViewModel by viewModel()

    val sharedVm: SharedViewModel by viewModel()

    val callUtil: CallUtil by inject()

    val checkPendingUserUti: CheckPendingUserUti by inject()

    /**
     * Built on first access in setupRecyclerView, so an activity is attached by then; it must be a
     * MainActivity or the cast throws. If navigation throws, dismiss is skipped and the sheet
     * stays open.
     */
    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(
            arrayListOf(),
            onItemClick = { user ->
                UserProfileFragment.setUser(user)
                try {
                    requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                        ?.navigate(R.id.userProfileFragment)
                    dismiss() // Close the dialog after navigation
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            callUserClick = { info, type, item ->
                callUser(info, type, CallInfoRequest("video_call_view", item))
            },
            activity = activity as MainActivity
        )
    }

    /**
     * Uses the custom sheet style. When shown, skipCollapsed makes a downward drag hide the sheet
     * instead of stopping at a collapsed height. Both the sheet and the window are made
     * transparent so only the layout's own background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetStyle)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).apply {
                    skipCollapsed = true
                }
                it.setBackgroundColor(Color.TRANSPARENT)
            }

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomVideoUsersBinding.inflate(inflater, container, false)

        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.y = 20 // push dialog below top
            attributes = layoutParams

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        (activity as MainActivity?)?.showBtmNavigation()
        setupRecyclerView()
        setupObservers()
        setupListeners()
        // First page: offset 0, 24 items.
        discoverViewModel.getVideoUsers(0, 24)
        // Collects in the fragment's lifecycleScope, so it runs until the fragment is destroyed.
        // It closes the sheet whenever the view model emits true.
        lifecycleScope.launch {
            discoverViewModel.dismissEvent.collect {
                if (it == true) {
                    dismiss()
                }
            }
        }
        return binding!!.root
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = GridLayoutManager(requireContext(), 2)
        binding?.rvSearch?.layoutManager = linearLayoutManager
        binding?.rvSearch?.adapter = searchAdapter

        // Offset of the last page requested, captured by the scroll listener so the same offset is
        // not requested twice in a row.
        var currentSize = 0
        binding?.rvSearch?.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Runs 10 ms later on the calling thread's looper. Example: with 24 items, 24 > 23
                // and 24 != 0, so offset 24 is requested. Another trigger while still at 24 is
                // skipped. Once 48 items are loaded, offset 48 is requested. If the first page
                // holds 23 or fewer items, no further page is ever asked for.
                Handler(Looper.myLooper()!!).postDelayed({
                    val mainSize = binding?.rvSearch?.adapter?.itemCount ?: 0
                    if (currentSize != mainSize) {
                        if (mainSize > 23) {
                            currentSize = mainSize
                            discoverViewModel.getVideoUsersPaging(
                                mainSize,
                                24
                            )
                        }
                    }
                }, 10)
            }

            // Both always return false, so repeated triggers are filtered only by the currentSize
            // check above.
            override fun isLastPage() = false

            override fun isLoading() = false
        })
        // A Dialog holds one show listener, so this one takes the place of the listener set in
        // onCreateDialog. On show it makes the window transparent and full-screen.
        dialog?.setOnShowListener {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun setupObservers() {
        // A null body counts as an empty list, which replaces the adapter contents and reveals the
        // empty-state view.
        discoverViewModel.videoResponse.observe(viewLifecycleOwner) { apiResponse ->
            val userList = apiResponse.body?.users ?: emptyList()
            binding?.rvSearch?.visibility = View.VISIBLE

            binding?.rlEmptySearch?.visibility =
                if (userList.isEmpty()) View.VISIBLE else View.GONE
            searchAdapter.updateUsers(userList)
        }

        // Appends the page and leaves the empty-state view as it was, so an empty page changes
        // nothing visible.
        discoverViewModel.videoPagingResponse.observe(viewLifecycleOwner) { apiResponse ->
            val userList = apiResponse.body?.users ?: emptyList()
            binding?.rvSearch?.visibility = View.VISIBLE
            searchAdapter.addUsers(userList)
        }
    }

    private fun setupListeners() {
        binding?.ivCloseVideoList?.setOnClickListener {
            this.dismiss()
        }
        // Registers the adapter with the activity's lifecycle, not the fragment's, once per
        // onCreateView.
        activity?.lifecycle?.addObserver(searchAdapter)
    }

    /**
     * Rejects the call when credits are below 1 (a missing value counts as 0) and the user is not
     * a free-call user. Example: credits 0 and freeCallUser null means blocked, and the credits
     * dialog is requested after 500 ms. A call also needs a user id and MainActivity.mActivity. If
     * callType is 1, only a Turkish device language proceeds, and it omits type. Any other
     * callType passes type through.
     */
    fun callUser(user: Info, type: Int, callInfoRequest: CallInfoRequest) {
        if ((sharedVm.userManager.currentUser?.info?.account?.credits ?: 0) < 1 && sharedVm.userManager.currentUser?.info?.freeCallUser != true
        ) {
            MainActivity.mActivity?.runOnUiThread {
                // Handler() binds to the current thread's looper, which here is the main thread
                // because the post runs inside runOnUiThread.
                Handler().postDelayed({
                    sharedVm.loadingStateUtil.showBottomDialog.postValue(true)
                }, 500)
            }
            return
        }
        val userId = user.id ?: return
        val onActivity = MainActivity.mActivity ?: return
        if (user.profile?.callType == 1) {
            if (Locale.getDefault().language.equals("tr")) {
                if (checkPendingUserUti.isUserCanCall(onActivity)) {
                    sharedVm.callUser(userId, callInfoRequest = callInfoRequest) {
                        callUtil.callUser(it, onActivity, user, type)
                    }
                }
                return
            } else {
                activity?.let {
                    (it as MainActivity).showDialog(
                        getString(R.string.app_name),
                        getString(R.string.error_just_turkish_number),
                    ) {

                    }
                }
                Log.i("asfasf", "asfas")
                return
            }
        }
        sharedVm.callUser(userId, type, callInfoRequest) {
            callUtil.callUser(it, onActivity, user, type)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as entered; onPause marks it as left.
        MainActivity.setScreenStatus("VideoFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("VideoFragment-Out")
    }
}
