/*
 * Resolves the billing package's BillingViewModel through Koin when invoked, scoped to the given
 * lifecycle owner, so billing state lives beside the all-stream view model of that same owner.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.billing.BillingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AllStreamFragmentBillingViewModelProvider(
		private val owner: LifecycleOwner, 
		private val qualifier: Qualifier?, 
		private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
	/**
	 * A null qualifier or parameters value is passed through as-is to getViewModel.
	 */
	override operator fun invoke(): ViewModel = owner.getViewModel<BillingViewModel>(BillingViewModel::class, qualifier, parameters)
}
