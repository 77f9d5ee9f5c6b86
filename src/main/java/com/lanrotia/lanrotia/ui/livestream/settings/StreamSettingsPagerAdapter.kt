/*
 * Supplies the pages of a ViewPager2 for the stream settings screen, creating a fresh fragment for
 * each position through FragmentStateAdapter. The streamInfo flag picks the page set:
 * SettingsFragment and StreamInfoFragment always, plus PrivateFragment only when the flag is
 * exactly true.
 */
package com.lanrotia.lanrotia.ui.livestream.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrotia.lanrotia.ui.livestream.settings.info.StreamInfoFragment
import com.lanrotia.lanrotia.ui.livestream.settings.privates.PrivateFragment
import com.lanrotia.lanrotia.ui.livestream.settings.settings.SettingsFragment

class StreamSettingsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle,val streamInfo:Boolean?) :
    FragmentStateAdapter(fm, lifecycle) {


    override fun getItemCount(): Int {
        // Null and false both give two pages and only true adds a third, so createFragment must
        // use the same test or a position would throw.
        return if (streamInfo != true) 2 else 3
    }

    override fun createFragment(position: Int): Fragment {
        return if (streamInfo != true) {
            when (position) {
                0 -> SettingsFragment()
                1 -> StreamInfoFragment()
                else -> throw IllegalStateException("Invalid position $position")
            }
        } else {
            when (position) {
                0 -> SettingsFragment()
                1 -> StreamInfoFragment()
                2 -> PrivateFragment()
                else -> throw IllegalStateException("Invalid position $position")

            }
        }

    }


}
