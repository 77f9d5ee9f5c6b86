/*
 * Creates IncomingCallViewModel for Koin, pulling AllRepository, LoadingStateUtil, UserManager and
 * Context from the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.incomingcall.IncomingCallViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IncomingCallViewModelDefinition : Function2<Scope, DefinitionParameters, IncomingCallViewModel> {
    /**
     * The Context comes from the scope like any other dependency, so the module setup must
     * register one; a missing definition makes this call throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IncomingCallViewModel =
        IncomingCallViewModel(
            scope.get<AllRepository>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
