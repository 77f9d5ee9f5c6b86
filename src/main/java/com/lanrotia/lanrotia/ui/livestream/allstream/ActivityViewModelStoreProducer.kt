/*
 * Returns the host activity's view model store when invoked, so view models stored there outlive
 * this fragment.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreProducer(private var thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }

}
