/*
 * Supplies GetOpenStreamGiftsUseCase by building its implementation from one dependency resolved
 * in a Koin scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.getopenstreamgiftusecase.GetOpenStreamGiftsUseCase
import com.lanrotia.lanrotia.domain.getopenstreamgiftusecase.GetOpenStreamGiftsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetOpenStreamGiftsUseCaseProvider {
    operator fun invoke(scope:Scope,parameter: DefinitionParameters) :GetOpenStreamGiftsUseCase{
        // Returning the interface type means callers of invoke see GetOpenStreamGiftsUseCase
        // rather than the Impl class.
        return GetOpenStreamGiftsUseCaseImpl(scope.get())
    }
}
