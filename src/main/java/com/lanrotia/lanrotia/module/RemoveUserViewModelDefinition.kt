/*
 * Creates RemoveUserViewModel for Koin, resolving AllRepository, LoadingStateUtil, UserManager and
 * Context from the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.removeUser.RemoveUserViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveUserViewModelDefinition : Function2<Scope, DefinitionParameters, RemoveUserViewModel> {
    /**
     * Every dependency is looked up again on each invoke call; whether the same instances come
     * back depends on how those types are defined in the module.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveUserViewModel =
        RemoveUserViewModel(
            scope.get<AllRepository>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
