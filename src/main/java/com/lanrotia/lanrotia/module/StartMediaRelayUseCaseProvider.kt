/*
 * Creates the StartMediaRelayUseCase implementation with one dependency resolved from the Koin
 * scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.startrelayusecase.StartMediaRelayUseCase
import com.lanrotia.lanrotia.domain.startrelayusecase.StartMediaRelayUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StartMediaRelayUseCaseProvider {
    operator fun invoke(scope: Scope, parameter: DefinitionParameters):StartMediaRelayUseCase{
        // get() infers its target type from the constructor of StartMediaRelayUseCaseImpl, and a
        // missing binding makes it throw.
        return StartMediaRelayUseCaseImpl(scope.get())
    }
}
