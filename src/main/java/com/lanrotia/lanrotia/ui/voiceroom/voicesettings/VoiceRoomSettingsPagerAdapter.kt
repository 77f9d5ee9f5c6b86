/*
 * Supplies the settings pager's three fixed pages, one fragment class per position 0, 1 and 2;
 * getItemCount and the when branches must change together.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voicesettings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class VoiceRoomSettingsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Builds a new fragment on each call; any position outside 0..2 throws IllegalStateException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> VoiceRoomOneFragment()
            1 -> VoiceRoomTwoFragment()
            2 -> VoiceRoomThreeFragment()
            else -> throw IllegalStateException("Invalid position $position")
        }
    }
}
