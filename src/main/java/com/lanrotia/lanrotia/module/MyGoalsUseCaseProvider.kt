/*
 * Builds the MyGoalsUseCase implementation and resolves its one dependency from the Koin scope
 * passed in.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.mygolsusecase.MyGoalsUseCase
import com.lanrotia.lanrotia.domain.mygolsusecase.MyGoalsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyGoalsUseCaseProvider {
    operator fun invoke(scope:Scope,parameter:DefinitionParameters):MyGoalsUseCase{
        // The type that get() looks up is inferred from the constructor parameter of
        // MyGoalsUseCaseImpl.
        return MyGoalsUseCaseImpl(scope.get())
    }
}
