/*
 * Supplies PrivateRoomGoalUseCase by constructing its Impl with one dependency taken from a Koin
 * scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.privateroomgoalsusecase.PrivateRoomGoalUseCase
import com.lanrotia.lanrotia.domain.privateroomgoalsusecase.PrivateRoomGoalUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PrivateRoomGoalUseCaseProvider {
    operator fun invoke(scope:Scope, parameter: DefinitionParameters) :PrivateRoomGoalUseCase{
        // The scope must already hold a definition for the Impl's constructor parameter type, or
        // get() throws.
        return PrivateRoomGoalUseCaseImpl(scope.get())
    }
}
