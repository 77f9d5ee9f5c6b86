/*
 * Creates the StreamReportFollowUseCase implementation and resolves its one constructor dependency
 * from the given Koin scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.streamreportusecase.followcount.StreamReportFollowUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.followcount.StreamReportFollowUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StreamReportFollowUseCaseProvider {
    operator fun invoke(scope: Scope,parameter:DefinitionParameters):StreamReportFollowUseCase{
        // get() infers its type from the constructor of StreamReportFollowUseCaseImpl, and
        // resolution fails if no binding exists.
        return StreamReportFollowUseCaseImpl(scope.get())
    }
}
