/*
 * A screen that lists the blocked users and lets the user unblock them or open a profile. On view
 * creation it sets up a vertical list with the adapter and asks sharedVm for blocked users with
 * getBlockedUsers(0, 100), then registers observers. A successful result replaces the adapter's
 * rows. An error reloads the same range and shows a dialog titled with the app name. A tap on
 * remove calls unblockUser with the user's id. A tap on a row stores the user through
 * UserProfileFragment.setUser and navigates to the profile screen. On resume and pause the
 * fragment reports its state to MainActivity.
 */
package com.lanrotia.lanrotia.ui.blockedusers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentBlockedUsersBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockedUsersFragment : BaseFragment() {

    private var binding: FragmentBlockedUsersBinding? = null
    val sVm by viewModel<SharedViewModel>()
    /**
     * Built when the fragment is constructed, with an empty list. Users whose id is null are
     * skipped by the unblock action.
     */
    val blockedUsersAdapter = BlockedUsersAdapter(arrayListOf(), {
        it.id?.let { it1 -> sharedVm.unblockUser(it1) }
    }, {
        UserProfileFragment.setUser(it)
        // With no attached activity there is no nav controller, so the tap does nothing.
        activity?.let {
            Navigation.findNavController(
                it,
                R.id.nav_host_fragment
            ).navigate((R.id.userProfileFragment))
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_blocked_users,
            container,
            false
        )
        // The adapter and the request are set up before the observers, so the list's results
        // arrive through the observers added in listeners.
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        // Both observers are tied to the view's lifecycle, so they stop when this view is
        // destroyed.
        sharedVm.blockedUserResponse.observe(viewLifecycleOwner) {
            // A reply with no body or no users leaves the rows as they are.
            it?.body?.users?.let { it1 -> blockedUsersAdapter.updateN(it1) }
        }
        sharedVm.errorResponse.observe(viewLifecycleOwner) {
            // After any error the same first 100 users are fetched again, so the list matches the
            // server before the message is shown.
            sharedVm.getBlockedUsers(0,100)
            showDialog(getString(R.string.app_name), it) {
                // nothing to do when the dialog is dismissed
            }
        }
    }

    private fun load() {
        binding?.rvBlockedUsers?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvBlockedUsers?.adapter = blockedUsersAdapter
        sharedVm.getBlockedUsers(0, 100)
    }

    override fun onResume() {
        super.onResume()
        // The In and Out strings let MainActivity track whether this screen is in front.
        MainActivity.setScreenStatus("BlockedUsersFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("BlockedUsersFragment-Out")
    }
}
