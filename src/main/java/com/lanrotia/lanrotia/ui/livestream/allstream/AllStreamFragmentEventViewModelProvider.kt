/*
 * Resolves EventViewModel as a shared view model for the fragment when invoked, letting several
 * screens reach one instance through the store owner that from returns.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * from is typed () -> ViewModelStoreOwner, so AllStreamFragmentActivityViewModelOwnerProvider can
 * be passed here.
 */
class AllStreamFragmentEventViewModelProvider(
		private val fragment: Fragment, 
		private val qualifier: Qualifier?, 
		private val from: () -> ViewModelStoreOwner, 
		private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
	/**
	 * from is called during the lookup, not at construction.
	 */
	override operator fun invoke(): ViewModel = fragment.getSharedViewModel<EventViewModel>(EventViewModel::class, qualifier, from, parameters)
}
