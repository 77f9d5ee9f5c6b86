/*
 * Defers a Koin lookup of BillingViewModel behind a no-argument function, so billing state is only
 * resolved when the function is invoked.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.billing.BillingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DiscoverBillingViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    /**
     * Each call repeats the lookup against the stored owner, forwarding qualifier and parameters,
     * which may be null.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(BillingViewModel::class, qualifier, parameters)
}
