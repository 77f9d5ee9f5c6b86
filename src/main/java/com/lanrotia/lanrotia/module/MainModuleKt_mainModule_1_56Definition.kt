/*
 * Supplies a Koin definition that builds StartStreamViewModel from a StartStreamUseCase and a
 * StreamingRepository, both resolved from the scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.domain.startstreamusecase.StartStreamUseCase
import com.lanrotia.lanrotia.ui.livestream.start_stream.StartStreamViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StartStreamViewModelDefinition : Function2<Scope, DefinitionParameters,
    StartStreamViewModel> {
  /**
   * StreamingRepository is the same type that CallHearthBeatUseCaseDefinition injects, so both go
   * through the same binding. The parameters are unused.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): StartStreamViewModel =
      StartStreamViewModel(scope.get<StartStreamUseCase>(),
    scope.get<StreamingRepository>())
}
