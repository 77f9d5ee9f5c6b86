/*
 * Opens a user's profile by setting static fields on two other fragments and navigating via the
 * host activity.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment

internal class EmptyCaseProfileClick(
    private val fragment: AllStreamFragment
) : Function1<Info, Unit> {

    override fun invoke(info: Info) {
        DiscoverFragment.streamInfo.stream = false
        // If the fragment is detached, nothing is stored and no navigation happens, but the stream
        // flag above is already cleared.
        fragment.activity?.let {
            UserProfileFragment.user = info
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.userProfileFragment)
        }
    }
}
