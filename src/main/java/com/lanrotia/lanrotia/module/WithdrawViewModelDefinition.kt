/*
 * Creates WithdrawViewModel for Koin from AllRepository, LoadingStateUtil, UserManager and Context
 * in the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.withdraw.WithdrawViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WithdrawViewModelDefinition : Function2<Scope, DefinitionParameters, WithdrawViewModel> {
    /**
     * Lookups run left to right as arguments are evaluated, and the first type with no definition
     * stops construction with an exception.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WithdrawViewModel =
        WithdrawViewModel(
            scope.get<AllRepository>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
