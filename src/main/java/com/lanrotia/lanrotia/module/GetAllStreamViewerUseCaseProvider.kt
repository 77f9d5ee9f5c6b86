/*
 * Creates the GetAllStreamViewerUseCase implementation for a Koin scope and returns it as the
 * interface type.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.getstreamviewersusecase.GetAllStreamViewerUseCase
import com.lanrotia.lanrotia.domain.getstreamviewersusecase.GetAllStreamViewerUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAllStreamViewerUseCaseProvider {
    operator fun invoke(scope: Scope , paramter:DefinitionParameters):GetAllStreamViewerUseCase{
        // Resolves the one constructor dependency from the scope by its expected type, and Koin
        // throws if nothing is bound for that type.
        return GetAllStreamViewerUseCaseImpl(scope.get())
    }
}
