/*
 * Opens the chat detail screen for a chosen user. The user's info is passed through
 * ChatDetailFragment's static user field, set before navigating. The nav controller is first taken
 * from the nav host fragment. When no fragment is found, it is taken from the view with the same
 * id instead.
 */
package com.lanrotia.lanrotia.ui.main

import android.util.Log
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment

class OpenChatDetailOnUser(
    private val activity: MainActivity
) : (User) -> Unit {
    override fun invoke(userResult: User) {
        // A user without info throws NullPointerException here, before the static field is set or
        // any navigation happens.
        val userInfo = userResult.info!!
        ChatDetailFragment.user = userInfo

        val fragment = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)

        if (fragment != null) {
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.chatDetailFragment)
        } else {
            val navView = activity.findViewById<View>(R.id.nav_host_fragment)
            if (navView != null) {
                Navigation.findNavController(navView)
                    .navigate(R.id.chatDetailFragment)
            } else {
                // When neither a fragment nor a view is found, this only logs, and the static user
                // stays set to this user.
                Log.e("MainActivity", "Cannot find nav_host_fragment view")
            }
        }
    }
}
