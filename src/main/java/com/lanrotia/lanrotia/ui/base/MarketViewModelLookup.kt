/*
 * Looks up MarketViewModel through Koin for the stored lifecycle owner on every invocation, with
 * the given qualifier and parameters, making it usable as a lazy view-model factory.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner

import com.lanrotia.lanrotia.ui.market.MarketViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MarketViewModelLookup(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MarketViewModel {
    override fun invoke() =
        owner.getViewModel<MarketViewModel>(
            qualifier,
            parameters
        )
}
