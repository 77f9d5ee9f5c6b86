/*
 * Creates CallsViewModel for Koin from four dependencies resolved in the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.calls.CallsViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CallsViewModelDefinition : Function2<Scope, DefinitionParameters, CallsViewModel> {
    /**
     * Each scope.get resolves by type alone and throws if that type has no definition, so all four
     * must be registered before this view model is requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CallsViewModel =
        CallsViewModel(
            scope.get<AllRepository>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
