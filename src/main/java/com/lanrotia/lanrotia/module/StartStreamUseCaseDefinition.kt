/*
 * Binds StartStreamUseCase to StartStreamUseCaseImpl, and Koin resolves its one dependency by type
 * each time the definition runs.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.startstreamusecase.StartStreamUseCase
import com.lanrotia.lanrotia.domain.startstreamusecase.StartStreamUseCaseImpl
import org.koin.core.definition.Definition

val startStreamUseCaseDefinition: Definition<StartStreamUseCase> = {
    StartStreamUseCaseImpl(
        get()
    )
}
