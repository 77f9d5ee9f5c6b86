/*
 * Supplies the BillingViewModel on demand. Each invoke calls Koin's getViewModel on the lifecycle
 * owner with the optional qualifier and parameter factory.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.billing.BillingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BillingViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BillingViewModel {
    override operator fun invoke(): BillingViewModel {
        // The owner's ViewModel store decides whether an instance is reused or created.
        return owner.getViewModel<BillingViewModel>(
            BillingViewModel::class,
            qualifier,
            parameters
        )
    }
}
