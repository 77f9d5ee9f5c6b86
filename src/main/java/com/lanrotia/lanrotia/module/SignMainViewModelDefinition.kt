/*
 * Creates SignMainViewModel for Koin from four dependencies taken from the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.signmain.SignMainViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignMainViewModelDefinition : Function2<Scope, DefinitionParameters, SignMainViewModel> {
    /**
     * AllRepository, LoadingStateUtil, UserManager and Context are passed by position, so their
     * order must match the SignMainViewModel constructor; a type with no definition makes the call
     * throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignMainViewModel =
        SignMainViewModel(
            scope.get<AllRepository>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
