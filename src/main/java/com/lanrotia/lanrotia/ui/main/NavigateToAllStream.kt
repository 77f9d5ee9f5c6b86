/*
 * Navigates the shared MainActivity's nav host to the all-stream destination. It returns null
 * without navigating when no activity is set.
 */
package com.lanrotia.lanrotia.ui.main

import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R

object NavigateToAllStream : () -> Unit? {
    override fun invoke(): Unit? {
        return MainActivity.activity?.let { activity ->
            Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(R.id.navigation_allStream)
        }
    }
}
