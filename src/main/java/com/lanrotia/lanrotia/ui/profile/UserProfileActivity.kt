/*
 * Bridges intent-based callers to the navigation graph. newInstance parks the user's info in
 * UserProfileFragment's static field and builds the intent. The started activity only redirects
 * MainActivity's navigation to the profile, then finishes.
 */
package com.lanrotia.lanrotia.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment

/**
 * Opens a user's profile from anywhere that holds a [User]. Profiles are shown by
 * UserProfileFragment in MainActivity's navigation graph, so this activity has no screen of its
 * own: it sends the running MainActivity to the profile and finishes at once.
 */
class UserProfileActivity : Activity() {

    companion object {
        /**
         * The profile screen reads its user from a static field, so the user is stored there
         * before the intent is started; a user without info opens an empty profile.
         */
        fun newInstance(context: Context, user: User): Intent {
            UserProfileFragment.user = user.info ?: Info()
            return Intent(context, UserProfileActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no MainActivity is held, nothing is navigated and this activity simply closes.
        MainActivity.activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.userProfileFragment)
        }
        finish()
        // Zero animations after finish keep this screenless activity from flashing a transition.
        overridePendingTransition(0, 0)
    }
}
