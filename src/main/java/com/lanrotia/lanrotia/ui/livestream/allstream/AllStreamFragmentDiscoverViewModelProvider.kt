/*
 * Resolves the discover screen's DiscoverViewModel through Koin when invoked, scoped to the given
 * lifecycle owner rather than to any shared owner, with the optional qualifier and parameters
 * forwarded unchanged.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AllStreamFragmentDiscoverViewModelProvider(
		private val owner: LifecycleOwner, 
		private val qualifier: Qualifier?, 
		private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
	/**
	 * Only the ViewModel type is visible through Function0.
	 */
	override operator fun invoke(): ViewModel = owner.getViewModel<DiscoverViewModel>(DiscoverViewModel::class, qualifier, parameters)
}
