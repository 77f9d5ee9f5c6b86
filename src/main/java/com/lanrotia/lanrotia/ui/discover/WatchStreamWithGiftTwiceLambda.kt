/*
 * Handles a tap on a user in discover. A user with stream info starts watching the channel, with a
 * gift request built from 0, the same as the single gift variant. Without stream info, the app
 * navigates to the all-streams screen twice: first plainly and then as single-top. Each navigation
 * happens only while the fragment still has an activity.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest

class WatchStreamWithGiftTwiceLambda(private val discoverFragment: DiscoverFragment) :
    Function1<User, Unit> {
    override fun invoke(p1: User) {
        if(p1.info?.streamInfo != null) {
            discoverFragment.viewModel.watchStream(p1.info?.streamInfo?.channelId, p1.info?.streamInfo?.agoraUid, SendStreamPrvGiftRequest(
                0))
        } else {
            // This first navigation uses default options, so it pushes a new all-streams entry.
            discoverFragment.activity?.let {
                Navigation.findNavController(
                    it,
                    R.id.nav_host_fragment
                )
                    .navigate(R.id.navigation_allStream)
            }

            // Navigates to the same destination a second time as single-top, so only one
            // all-streams entry stays on the back stack.
            discoverFragment.activity?.let {
                // This call relies on the first navigation having made all-streams the current
                // destination, so that single-top reuses that entry.
                Navigation.findNavController(
                    it,
                    R.id.nav_host_fragment
                )
                    .navigate(R.id.navigation_allStream, null, NavOptions.Builder().setLaunchSingleTop(true).build())
            }

        }
    }

}
