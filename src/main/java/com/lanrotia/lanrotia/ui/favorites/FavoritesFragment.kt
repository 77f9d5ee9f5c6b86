/*
 * Shows a two-tab favorites screen in a two-column grid, one tab for the users the viewer
 * favorited and one for the users who favorited the viewer, with data from DiscoverViewModel.
 * onCreateView inflates the binding and calls load, which wires the back button and adapters and
 * requests tab 0 plus ten popular users. It then calls listeners, which subscribes to the view
 * model's LiveData and the tab clicks. The favoriteResponse observer reads selectedTab to choose
 * the empty-state text, and on tab 0 an empty result also reveals the popular-user grid.
 */
package com.lanrotia.lanrotia.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.FragmentFavoritesBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.discover.SearchAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesFragment : BaseFragment() {

    private var binding: FragmentFavoritesBinding? = null
    /**
     * Holds 0 for the my-favorites tab and 1 for the who-favorited tab. tabState writes it, and
     * the favoriteResponse observer reads it.
     */
    var selectedTab:Int = 0

    val vm by viewModel<DiscoverViewModel>()
    val userManager by inject<UserManager>()
    /**
     * Fills rvSearch from favoriteResponse. It is built when the fragment is constructed, so
     * MainActivity.activity must already be a BaseActivity by then or the cast throws. The call
     * callback wraps isMyFav in a CallInfoRequest tagged "fav".
     */
    private val searchAdapter: SearchAdapter = SearchAdapter(
            ArrayList(),
            ::navigateToProfile,
            { user, position, isMyFav ->
                callUser(user, position, CallInfoRequest("fav", isMyFav))
            },
            MainActivity.activity as BaseActivity
    )
    /**
     * Fills rvAlternative from popularResponse, with the same profile and call callbacks as
     * searchAdapter.
     */
    private val alternativeAdapter: SearchAdapter = SearchAdapter(
            ArrayList(),
            ::navigateToProfile,
            { user, position, isMyFav ->
                callUser(user, position, CallInfoRequest("fav", isMyFav))
            },
            MainActivity.activity as BaseActivity
    )

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Every later binding?. access silently does nothing unless this assignment has already
        // run.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favorites,
            container,
            false
        )

        load()
        listeners()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters observe the activity's lifecycle, not the view's; they are added here and
        // removed again in onDestroyView.
        activity?.lifecycle?.addObserver(searchAdapter)
        activity?.lifecycle?.addObserver(alternativeAdapter)
    }

    override fun onDestroyView() {
        activity?.lifecycle?.removeObserver(searchAdapter)
        activity?.lifecycle?.removeObserver(alternativeAdapter)
        // Removing the observer sends no ON_STOP, so the broadcast receivers are unregistered here.
        searchAdapter.onStop()
        alternativeAdapter.onStop()
        super.onDestroyView()
    }

    private fun listeners() {

        vm.favoriteResponse.observe(viewLifecycleOwner, Observer {


            // A null body or null user list fails this check and lands in the else branch. That
            // branch shows rvSearch but leaves the adapter's current list unchanged, because the
            // let is skipped.
            if (it.body?.users?.isEmpty() == true) {
                binding?.rvSearch?.visibility = View.GONE
                binding?.rlEmpty?.visibility = View.VISIBLE
                binding?.rvAlternative?.visibility = View.GONE
                // On tab 0, the popular-user grid is shown under the empty message. On tab 1 it
                // stays hidden.
                if(selectedTab == 0){
                    binding?.tvEmpty?.text = activity?.getString(R.string.txt_for_you_desc_one)
                    binding?.rvAlternative?.visibility = View.VISIBLE
                }else{
                    binding?.tvEmpty?.text = activity?.getString(R.string.text_empty_who_like)
                }

            } else {
                binding?.rvSearch?.visibility = View.VISIBLE
                binding?.rlEmpty?.visibility = View.GONE
                // The non-empty branch hides rvAlternative in case an earlier empty result
                // showed it.
                binding?.rvAlternative?.visibility = View.GONE
                it.body?.users?.let(searchAdapter::updateUsers)
            }

        })

        // Popular users are requested only once, in load, so switching tabs never refreshes this
        // grid.
        vm.popularResponse.observe(viewLifecycleOwner, Observer {
            it.body?.users?.let(alternativeAdapter::updateUsers)
        })

        // Each tab click requests again with the same 0, 40 arguments that load uses, then
        // restyles the tabs and records the selection.
        binding?.llMyFav?.setOnClickListener {
            vm.getFavorities(0 , 40)
            tabState(0)
        }

        binding?.llWhoFav?.setOnClickListener {
            vm.getWhoFavorites(0 , 40)
            tabState(1)
        }
    }

    /**
     * Swaps the on/off backgrounds and white/gray text between the two tab views. Any position
     * other than 0 is styled as tab 1.
     */
    private fun tabState(position:Int){
        selectedTab = position
        if(position == 0){
            binding?.llMyFav?.background = resources.getDrawable(R.drawable.bg_fav_on , null)
            activity?.getColor(R.color.white)?.let {
                binding?.tvMyFav?.setTextColor(it)
            }

            binding?.llWhoFav?.background = resources.getDrawable(R.drawable.bg_fav_off , null)
            activity?.getColor(R.color.gray_light)?.let {
                binding?.tvWhoFav?.setTextColor(it)
            }
        }else{
            binding?.llWhoFav?.background = resources.getDrawable(R.drawable.bg_fav_on , null)
            activity?.getColor(R.color.white)?.let {
                binding?.tvWhoFav?.setTextColor(it)
            }

            binding?.llMyFav?.background = resources.getDrawable(R.drawable.bg_fav_off , null)
            activity?.getColor(R.color.gray_light)?.let {
                binding?.tvMyFav?.setTextColor(it)
            }
        }
    }

    private fun load() {
        binding?.ivBack?.setOnClickListener {
            this.activity?.onBackPressed()
        }

        // Both lists use a two-column grid, and each is bound to its own adapter before its data
        // is requested.
        binding?.rvSearch?.layoutManager = GridLayoutManager(activity, 2)
        binding?.rvSearch?.adapter = searchAdapter
        vm.getFavorities(0 , 40)

        binding?.rvAlternative?.layoutManager = GridLayoutManager(activity, 2)
        binding?.rvAlternative?.adapter = alternativeAdapter
        vm.discoveryPopular(0 , 10 , FilterRequest())

    }

    /**
     * The selected user reaches UserProfileFragment through its static user field, set just before
     * navigating. isStream is cleared even when activity is null and no navigation happens.
     */
    private fun navigateToProfile(user: Info) {
        DiscoverFragment.streamInfo.isStream = false
        activity?.let {
            UserProfileFragment.user = user
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.userProfileFragment)
        }
    }
    override fun onResume() {
        super.onResume()
        // The shared screenStatus string records whether this screen is in the foreground; onPause
        // overwrites it with the Out value.
        MainActivity.screenStatus = "FavoritesFragment-In"
    }
    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "FavoritesFragment-Out"

    }

}
