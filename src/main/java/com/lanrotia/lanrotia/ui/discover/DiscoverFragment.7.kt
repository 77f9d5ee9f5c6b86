package com.lanrotia.lanrotia.ui.discover

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.PostsResponse
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.Common
import com.lanrotia.lanrotia.util.findNavControllerSafely
import com.lanrotia.lanrotia.util.notShow
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.tabs.TabLayout
import okhttp3.ResponseBody

class DiscoverFragment : BaseFragment() {

    companion object {
        private lateinit var fragment: BaseFragment
        private var isBottomOpened: Boolean? = null
    }

    private var binding: FragmentDiscoverBinding? = null
    private lateinit var momentAdapter: MomentAdapter
    private var tabPage = 0

    private fun listeners() {
        isBottomOpened = false
        observeValidate()

        binding?.nearbyLayout?.notShow()
        binding?.txtFilterChange?.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_navigation_discover_to_filterFragment)
        }
        binding?.ivChangeFilter?.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_navigation_discover_to_filterFragment)
        }
        Handler().postDelayed({
            try {
                requireActivity().runOnUiThread {
                    var currentUser: User? = userManager.getCurrentUser()
                    if (currentUser?.info?.freeCallUser == true) {

                    }
                }
            } catch (e: Exception) {
            }
        }, 1000)

        // Tab 4 is always hidden. Child 3's visibility depends on whether the current user is a
        // free-call user.
        binding?.tabLayout?.getTabAt(4)?.view?.visibility = View.GONE
        if (userManager.getCurrentUser()?.info?.freeCallUser == true) {
            binding?.tabLayout?.getChildAt(3)?.visibility = View.VISIBLE
        } else {
            binding?.tabLayout?.getChildAt(3)?.visibility = View.GONE
        }

        // Listeners are cleared so repeated calls do not stack handlers. tabSelectedListener is
        // added only from the moment click.
        binding?.tabLayout?.clearOnTabSelectedListeners()

        sharedVm.errorResponse.observe(viewLifecycleOwner) { error: String? ->
            (activity as MainActivity?)?.showDialog(
                context?.getString(R.string.app_name) ?: "",
                error!!
            ) { }
        }

        vm.postsResponse.observe(viewLifecycleOwner) { response: PostsResponse? ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (response != null) {
                momentAdapter.updatePosts(vm.userManager, response.body ?: arrayListOf())
                // A null body counts as zero posts, so the empty layout shows for both a null and
                // an empty list.
                if ((response.body?.size ?: 0) >= 1) {
                    binding?.layoutEmptyMoment?.setVisibility(View.GONE)
                } else {
                    binding?.layoutEmptyMoment?.setVisibility(View.VISIBLE)
                }
            } else {
                binding?.layoutEmptyMoment?.setVisibility(View.VISIBLE)
                requireActivity().runOnUiThread(Runnable {
                    YoYo.with(Techniques.Shake).duration((1000).toLong()).repeat(1).playOn(
                        binding?.llShare
                    )
                })
            }
        }
        vm.addedPostResponse.observe(viewLifecycleOwner) { response: PostsResponse? ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (response != null) {
                momentAdapter.addPosts(response.body ?: arrayListOf())
            }
        }

        vm.createdPost.observe(viewLifecycleOwner) { uploadPost: ResponseBody? ->
            if (uploadPost != null) {
                // The list is reloaded from offset 0 with 40 items so the new post appears, the
                // same request the moment tab makes.
                vm.getPosts(0, 40)
                // The value is cleared after it is handled, so a re-observe, for example after the
                // view is recreated, does not reload posts or show the success message again.
                vm.createdPost.postValue(null)
                // On OPPO devices, while the "OPPO" key in the "_" preferences is missing or "0",
                // a toast replaces the dialog and the handler returns early. Any other stored
                // value falls through to the dialog.
                if (Build.MANUFACTURER == "OPPO" && requireActivity().getSharedPreferences(
                        "_",
                        Context.MODE_PRIVATE
                    ).getString("OPPO", "0") == "0"
                ) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_succes_moment_share),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@observe
                }
                (activity as MainActivity?)?.showDialog(
                    context?.getString(R.string.app_name) ?: "",
                    getString(R.string.text_succes_moment_share)
                ) {
                }
            }
        }
        binding?.rlMoment?.setOnClickListener { v: View? ->
            if (App.android_moment_share_button_effect) {
                App.android_moment_share_button_effect = false
                // The posted runnable is not tied to the view lifecycle. If the view is destroyed
                // within the 2 seconds, binding is null and the shake gets a null target.
                Handler().postDelayed({
                    YoYo.with(Techniques.Shake).duration((1000).toLong()).repeat(1).playOn(
                        binding?.llShare
                    )
                }, 2000)
            }
            binding?.llShare?.visibility = View.VISIBLE
            // The tab listener is detached while tabs are selected one by one. Otherwise each
            // select() would run onTabSelected, changing tabPage and possibly showing the offline
            // empty state.
            binding?.tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
            // Select every tab once and clear its highlighted state
            if (binding?.tabLayout?.tabCount != null) {
                // tabCount was null-checked just above, so the !! only fails if binding is cleared
                // between the check and this line. With zero tabs the range 0..-1 is empty and the
                // loop does nothing.
                for (i in 0..(binding?.tabLayout?.tabCount!!) - 1) {
                    val tab = binding?.tabLayout?.getTabAt(i)
                    tab?.select()
                    tab?.view?.isSelected = false
                }
            }
            // Reattached only after the loop, so tabPage keeps its last user-driven value and not
            // the index of the final tab the loop selected.
            binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
            binding?.rvMoments?.visibility = View.VISIBLE
            binding?.rvSearch?.visibility = View.GONE
            vm.getPosts(0, 40)
        }

        binding?.ivSearch?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.searchFilterFragment)
        }
        binding?.ivProfile?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.myProfileFragment)
        }
        binding?.llMarket?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.marketFragment)
        }
        binding?.llShare?.setOnClickListener {
            openShareDialog()
        }
        binding?.ivNotifications?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)?.navigate(R.id.notificationsFragment)
        }
    }

    private val tabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // position!! throws if the tab passed in is null.
                tabPage = tab?.position!!
                binding?.rlEmptyText?.visibility = View.GONE

                // When offline, both lists are hidden and the no-connection message is shown. The
                // handler returns before any online handling.
                if (!Common.isNetworkOnline(binding?.root?.context)) {
                    binding?.rvSearch?.visibility = View.GONE
                    binding?.rvMoments?.visibility = View.GONE
                    binding?.ivEmpty?.setVisibility(View.VISIBLE)
                    binding?.tvEmpty?.setVisibility(View.VISIBLE)
                    binding?.tvEmpty?.setText(R.string.no_connecting)
                    binding?.rlEmptyCenter?.setVisibility(View.VISIBLE)
                    return
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }

}
