/*
 * Handles a tap on a user in discover. A user with stream info starts watching that channel,
 * passing no gift request. Otherwise the app navigates to the all-streams screen.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.User

class WatchStreamNoGiftLambda (private val discoverFragment: DiscoverFragment) :
    ((User) -> Unit){
    override fun invoke(p1: User) {
        if(p1.info?.streamInfo != null) {
            discoverFragment.viewModel.watchStream(p1.info?.streamInfo?.channelId, p1.info?.streamInfo?.agoraUid, null)
        } else {
            // If the fragment has no activity, nothing happens at all.
            discoverFragment.activity?.let {
                Navigation.findNavController(
                    it,
                    R.id.nav_host_fragment
                )
                    .navigate(R.id.navigation_allStream)
            }

        }
    }

}
