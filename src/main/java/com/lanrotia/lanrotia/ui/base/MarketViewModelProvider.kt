/*
 * Returns the MarketViewModel on each invoke through Koin's getViewModel, scoped to the stored
 * lifecycle owner. The optional qualifier and parameter factory are forwarded to that call
 * unchanged.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.ui.market.MarketViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MarketViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> MarketViewModel {
    override operator fun invoke(): MarketViewModel {
        return owner.getViewModel<MarketViewModel>(
            MarketViewModel::class,
            qualifier,
            parameters
        )
    }
}
