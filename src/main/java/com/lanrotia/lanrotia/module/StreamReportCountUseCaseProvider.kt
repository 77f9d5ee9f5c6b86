/*
 * Builds StreamReportCountUseCaseImpl with one scope-resolved dependency and exposes it as
 * StreamReportCountUseCase.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.streamreportusecase.count.StreamReportCountUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.count.StreamReportCountUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StreamReportCountUseCaseProvider {
    operator fun invoke(scope: Scope,parameter: DefinitionParameters) :StreamReportCountUseCase{
        // The dependency type comes from the Impl's constructor, and Koin throws if the scope has
        // no binding for it.
        return StreamReportCountUseCaseImpl(scope.get())
    }
}
