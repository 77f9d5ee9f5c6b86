/*
 * Builds StreamReportGiftUseCaseImpl from one dependency taken from a Koin scope and returns it as
 * the interface.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.streamreportusecase.gift.StreamReportGiftUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.gift.StreamReportGiftUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StreamReportGiftUseCaseProvider {
    operator fun invoke(scope:Scope,parameter: DefinitionParameters) :StreamReportGiftUseCase {
        // The scope lookup runs on each call, so the argument comes from whichever scope the
        // caller passes.
        return StreamReportGiftUseCaseImpl(scope.get())
    }
}
