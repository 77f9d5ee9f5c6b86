/*
 * Creates ChatDetailViewModel for Koin, resolving five dependencies from the calling scope,
 * including both AllRepository and AllRepository2.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatDetailViewModelDefinition : Function2<Scope, DefinitionParameters, ChatDetailViewModel> {
    /**
     * AllRepository and AllRepository2 are distinct types, so each scope.get picks its own
     * definition; arguments are passed by position in the constructor's order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatDetailViewModel =
        ChatDetailViewModel(
            scope.get<AllRepository>(),
            scope.get<AllRepository2>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
