/*
 * Returns the host activity's default view model factory when invoked; requireActivity throws if
 * the fragment is not attached yet.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryProducer(private var thisActivityViewModels: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }

}
