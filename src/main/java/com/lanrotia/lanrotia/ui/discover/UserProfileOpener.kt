/*
 * Opens a tapped user's profile on the UI thread by setting UserProfileFragment's shared user
 * field and then navigating.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment

class UserProfileOpener(
    private val fragment: DiscoverFragment,
    private val activity1: FragmentActivity
) : (User) -> Unit {
    override fun invoke(user: User) {
        fragment.requireActivity().runOnUiThread {
            // Set before navigate, so the field already holds this user's info when the
            // destination opens; a null info becomes an empty Info().
            UserProfileFragment.user = user.info ?: Info()
            Navigation.findNavController(activity1, R.id.nav_host_fragment)
                .navigate(R.id.userProfileFragment)
        }
    }
}
