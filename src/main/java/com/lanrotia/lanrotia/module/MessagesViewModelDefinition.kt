/*
 * Creates MessagesViewModel for Koin, resolving AllRepository, AllRepository2, LoadingStateUtil,
 * UserManager and Context from the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.ui.messages.MessagesViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessagesViewModelDefinition : Function2<Scope, DefinitionParameters, MessagesViewModel> {
    /**
     * The argument order must follow the constructor's parameter order; both repository types are
     * needed, so the scope must hold a definition for each.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagesViewModel =
        MessagesViewModel(
            scope.get<AllRepository>(),
            scope.get<AllRepository2>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
