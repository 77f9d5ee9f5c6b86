/*
 * Builds PrvStreamGiftUseCaseImpl from one dependency resolved in the scope and returns it as
 * PrvStreamGiftUseCase.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.prvgiftusecase.PrvStreamGiftUseCase
import com.lanrotia.lanrotia.domain.prvgiftusecase.PrvStreamGiftUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PrvStreamGiftUseCaseProvider {
    operator fun invoke(scope: Scope,parameter: DefinitionParameters) : PrvStreamGiftUseCase{
        // The lookup runs on each call, against whatever scope the caller passes.
        return PrvStreamGiftUseCaseImpl(scope.get())
    }
}
