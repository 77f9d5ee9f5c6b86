/*
 * Creates the StopMediaRelayUseCase implementation and pulls its one constructor argument from the
 * Koin scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.stoprelayusecase.StopMediaRelayUseCase
import com.lanrotia.lanrotia.domain.stoprelayusecase.StopMediaRelayUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StopMediaRelayUseCaseProvider {
    operator fun invoke(scope:Scope,parameter: DefinitionParameters):StopMediaRelayUseCase{
        // The result is typed as the interface, so callers of invoke see StopMediaRelayUseCase
        // rather than the Impl class.
        return StopMediaRelayUseCaseImpl(scope.get())
    }
}
