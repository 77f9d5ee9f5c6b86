/*
 * Wraps a Koin view-model lookup in a no-argument function object, so anything expecting () ->
 * ViewModel, such as lazy, receives the BillingViewModel tied to owner.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.billing.BillingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BillingViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Qualifier and parameters reach Koin exactly as given.
        return owner.getViewModel(BillingViewModel::class, qualifier, parameters)
    }
}
