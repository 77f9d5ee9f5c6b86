/*
 * Shows one of three user lists on one screen, chosen by the private list field. The "who
 * favorited me" and "my favorites" grids share usersAdapter and DiscoverViewModel's
 * favoriteResponse, while the blocked list has its own adapter and reads
 * sharedVm.blockedUserResponse. show sets list, dims the other tabs, swaps which RecyclerView is
 * visible and starts the matching load. Each observer then checks list, so a response only fills
 * the list currently chosen. onViewCreated registers the observers before its last line calls
 * show, and the first tab comes from MainActivity.navigateData.
 */
package com.lanrotia.lanrotia.ui.likestate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.blockedusers.BlockedUsersAdapter
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.discover.SearchAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen of the deep links /likes (who liked me), /liked (whom I liked) and /blocked (whom I blocked):
 * MainActivity navigates here with the link still in navigateData, which picks the list shown first; the
 * three tabs switch between the lists. A blocked user is unblocked with the row's remove button.
 */
class LikeStateFragment : BaseFragment() {
    /**
     * Owns the favorites requests; the blocked list and the unblock go through the inherited
     * sharedVm instead.
     */
    val vm: DiscoverViewModel by viewModel()
    private var root: View? = null
    /**
     * Holds one of the three path constants and starts as LIKES. show rewrites it before any load,
     * and the observers compare against it to decide which adapter a response belongs to.
     */
    private var list = LIKES

    /**
     * Lazy, so the adapter and its callbacks are built on first use in onViewCreated. A tap on the
     * favorite control forwards the user, its position and the flag to callUser in a
     * CallInfoRequest tagged "fav".
     */
    private val usersAdapter by lazy {
        SearchAdapter(arrayListOf(), ::openProfile, { user, position, isMyFav ->
            callUser(user, position, CallInfoRequest("fav", isMyFav))
        })
    }
    /**
     * A remove tap unblocks by id, and a user with a null id is ignored. The refreshed list comes
     * back through the errorResponse observer below.
     */
    private val blockedAdapter = BlockedUsersAdapter(arrayListOf(), { it.id?.let { id -> sharedVm.unblockUser(id) } }, ::openProfile)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is kept in root so that show and showUsers can reach the tabs and lists after
        // onCreateView.
        root = inflater.inflate(R.layout.fragment_like_state, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivBack).setOnClickListener { activity?.onBackPressed() }
        // The favorite lists show two columns; the blocked list is a single column.
        view.findViewById<RecyclerView>(R.id.rvSearch).apply { layoutManager = GridLayoutManager(activity, 2); adapter = usersAdapter }
        view.findViewById<RecyclerView>(R.id.rvBlockedUsers).apply { layoutManager = LinearLayoutManager(activity); adapter = blockedAdapter }
        view.findViewById<View>(R.id.tvWhoFav).setOnClickListener { show(LIKES) }
        view.findViewById<View>(R.id.tvMyFav).setOnClickListener { show(LIKED) }
        view.findViewById<View>(R.id.tvBlock).setOnClickListener { show(BLOCKED) }

        vm.favoriteResponse.observe(viewLifecycleOwner) {
            // Both LIKES and LIKED answer here, so whichever of the two is current takes the
            // response.
            if (list != BLOCKED) showUsers(it.body?.users.orEmpty())
        }
        sharedVm.blockedUserResponse.observe(viewLifecycleOwner) {
            // The response may be null here; the users then fall back to an empty list and the
            // empty label appears.
            if (list == BLOCKED) showUsers(it?.body?.users.orEmpty())
        }
        sharedVm.errorResponse.observe(viewLifecycleOwner) {
            // an unblock answers here as well: the list is read again
            if (list == BLOCKED) sharedVm.getBlockedUsers(0, 100)
        }
        // Only /liked and /blocked are taken from the link; any other path, or no pending link,
        // opens /likes. Example: a link path of /liked opens the second tab and starts loading its
        // list.
        show(MainActivity.navigateData?.path?.takeIf { it == LIKED || it == BLOCKED } ?: LIKES)
    }

    private fun show(which: String) {
        list = which
        // list is set before the null check, so a later response still lands in the right adapter
        // even when the view is gone.
        val view = root ?: return
        for ((id, tab) in listOf(R.id.tvWhoFav to LIKES, R.id.tvMyFav to LIKED, R.id.tvBlock to BLOCKED))
            // The chosen tab is fully opaque, and the other two are drawn at 0.4 alpha.
            view.findViewById<TextView>(id).alpha = if (tab == which) 1f else 0.4f
        view.findViewById<View>(R.id.rvSearch).visibility = if (which == BLOCKED) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.rvBlockedUsers).visibility = if (which == BLOCKED) View.VISIBLE else View.GONE
        when (which) {
            // Favorites load 40 users from offset 0 and the blocked list loads up to 100; no
            // further pages are requested here.
            LIKES -> vm.getWhoFavorites(0, 40)
            LIKED -> vm.getFavorities(0, 40)
            else -> sharedVm.getBlockedUsers(0, 100)
        }
    }

    private fun showUsers(users: List<Info>) {
        // The blocked adapter gets its own ArrayList copy. The empty label below follows whichever
        // list was just filled.
        if (list == BLOCKED) blockedAdapter.updateN(ArrayList(users)) else usersAdapter.updateUsers(users)
        root?.findViewById<View>(R.id.tvEmpty)?.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openProfile(user: Info) {
        activity?.let {
            // The profile screen reads the chosen user from UserProfileFragment's static field, so
            // the field is set before navigating.
            UserProfileFragment.user = user
            Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.userProfileFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen as entered; onPause reports it as left with the matching -Out
        // status.
        MainActivity.setScreenStatus("LikeStateFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("LikeStateFragment-Out")
    }

    private companion object {
        const val LIKES = "/likes"
        const val LIKED = "/liked"
        const val BLOCKED = "/blocked"
    }
}
