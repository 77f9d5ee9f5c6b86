/*
 * Returns the host activity's view model store, so view models kept there are shared across its
 * fragments.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
