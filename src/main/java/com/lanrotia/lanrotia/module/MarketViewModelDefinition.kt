/*
 * Creates MarketViewModel for Koin from four dependencies resolved by type in the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.market.MarketViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarketViewModelDefinition : Function2<Scope, DefinitionParameters, MarketViewModel> {
    /**
     * Resolution happens left to right as the arguments are evaluated, so a missing AllRepository
     * fails before the later lookups are tried.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MarketViewModel =
        MarketViewModel(
            scope.get<AllRepository>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
