/*
 * Creates RandomCallViewModel for Koin from just AllRepository and Context, both taken from the
 * calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.randomcall.RandomCallViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RandomCallViewModelDefinition : Function2<Scope, DefinitionParameters, RandomCallViewModel> {
    /**
     * A lookup throws if its type has no definition, so both must be registered before this runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RandomCallViewModel =
        RandomCallViewModel(
            scope.get<AllRepository>(),
            scope.get<Context>(),
        )
}
