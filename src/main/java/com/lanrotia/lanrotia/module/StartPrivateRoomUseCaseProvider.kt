/*
 * Supplies StartPrivateRoomUseCase by building its implementation around a single dependency
 * looked up in a Koin scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.startprivateroomsusecase.StartPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.startprivateroomsusecase.StartPrivateRoomUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StartPrivateRoomUseCaseProvider {
    operator fun invoke(scope:Scope, parameter: DefinitionParameters): StartPrivateRoomUseCase {
        // Each call returns a new StartPrivateRoomUseCaseImpl whose argument comes from
        // scope.get().
        return StartPrivateRoomUseCaseImpl(scope.get())
    }
}
