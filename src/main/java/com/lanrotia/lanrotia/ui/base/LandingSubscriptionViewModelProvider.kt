/*
 * Resolves the LandingSubscriptionViewModel when invoked, using Koin's getViewModel on the held
 * lifecycle owner. The optional qualifier and parameters select the definition, and the owner's
 * ViewModel store determines reuse across calls.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.ui.subsettings.LandingSubscriptionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LandingSubscriptionViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> LandingSubscriptionViewModel {
    override operator fun invoke(): LandingSubscriptionViewModel {
        return owner.getViewModel<LandingSubscriptionViewModel>(
            LandingSubscriptionViewModel::class,
            qualifier,
            parameters
        )
    }
}
