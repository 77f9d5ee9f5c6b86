/*
 * Builds GetPrsSubscribersUseCaseImpl for a Koin scope and hands it back as
 * GetPrsSubscribersUseCase.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.getprssubscribersusecase.GetPrsSubscribersUseCase
import com.lanrotia.lanrotia.domain.getprssubscribersusecase.GetPrsSubscribersUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPrsSubscribersUseCaseProvider {
    operator fun invoke(scope: Scope , paramter: DefinitionParameters):GetPrsSubscribersUseCase{
        // Every call makes a new instance, and the one constructor argument is resolved from the
        // scope.
        return GetPrsSubscribersUseCaseImpl(scope.get())
    }
}
