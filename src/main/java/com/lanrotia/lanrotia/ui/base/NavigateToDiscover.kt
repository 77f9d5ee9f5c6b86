/*
 * Navigates to the discover destination through the nav host of MainActivity.activity. When that
 * activity is null nothing happens, and invoke returns null instead of Unit.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.main.MainActivity

object NavigateToDiscover : () -> Unit? {
    override operator fun invoke(): Unit? {
        return MainActivity.activity?.let {
            val navController = Navigation.findNavController(it, R.id.nav_host_fragment)
            navController.navigate(R.id.navigation_discover)
        }
    }
}
