/*
 * Creates RandomCallWaitViewModel for Koin, needing only AllRepository and Context from the
 * calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.randomcallwait.RandomCallWaitViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RandomCallWaitViewModelDefinition : Function2<Scope, DefinitionParameters, RandomCallWaitViewModel> {
    /**
     * Both are resolved by type without a qualifier, so the unqualified definition of each type is
     * the one used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RandomCallWaitViewModel =
        RandomCallWaitViewModel(
            scope.get<AllRepository>(),
            scope.get<Context>(),
        )
}
