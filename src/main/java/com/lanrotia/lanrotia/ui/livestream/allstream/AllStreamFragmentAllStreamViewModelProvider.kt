/*
 * Resolves AllStreamViewModel through Koin each time it is invoked, scoped to the given lifecycle
 * owner, with the optional qualifier and parameters passed to the lookup as they are.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AllStreamFragmentAllStreamViewModelProvider(
		private val owner: LifecycleOwner, 
		private val qualifier: Qualifier?, 
		private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
	/**
	 * The result is typed as ViewModel, so callers cast it back to AllStreamViewModel.
	 */
	override operator fun invoke(): ViewModel = owner.getViewModel<AllStreamViewModel>(AllStreamViewModel::class, qualifier, parameters)
}
