/*
 * Supplies StreamReportDurationUseCase by constructing its implementation with a single dependency
 * resolved from a Koin scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.streamreportusecase.duration.StreamReportDurationUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.duration.StreamReportDurationUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StreamReportDurationUseCaseProvider {
    operator fun invoke(scope: Scope,parameter: DefinitionParameters):StreamReportDurationUseCase{
        // Every call builds a fresh instance, and the argument is resolved from the scope passed
        // to invoke.
        return StreamReportDurationUseCaseImpl(scope.get())
    }
}
