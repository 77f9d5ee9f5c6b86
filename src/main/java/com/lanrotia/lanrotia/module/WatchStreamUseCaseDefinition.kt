/*
 * Binds WatchStreamUseCase to WatchStreamUseCaseImpl, and Koin resolves its one dependency by type
 * each time the definition runs.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.watchstreamusecase.WatchStreamUseCase
import com.lanrotia.lanrotia.domain.watchstreamusecase.WatchStreamUseCaseImpl
import org.koin.core.definition.Definition

val watchStreamUseCaseDefinition: Definition<WatchStreamUseCase> = {
    WatchStreamUseCaseImpl(
        get()
    )
}
