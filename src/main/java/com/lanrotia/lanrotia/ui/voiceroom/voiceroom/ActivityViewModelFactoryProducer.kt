/*
 * Returns the host activity's default view model factory for view models the fragment shares with
 * it.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
