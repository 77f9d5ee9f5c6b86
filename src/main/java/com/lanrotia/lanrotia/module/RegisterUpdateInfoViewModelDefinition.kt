/*
 * Creates RegisterUpdateInfoViewModel for Koin from three scope dependencies; unlike most view
 * model definitions here it takes no Context.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.registerupdateinfo.RegisterUpdateInfoViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterUpdateInfoViewModelDefinition : Function2<Scope, DefinitionParameters, RegisterUpdateInfoViewModel> {
    /**
     * AllRepository, LoadingStateUtil and UserManager are resolved in that order and passed by
     * position, matching the constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterUpdateInfoViewModel =
        RegisterUpdateInfoViewModel(
            scope.get<AllRepository>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
        )
}
