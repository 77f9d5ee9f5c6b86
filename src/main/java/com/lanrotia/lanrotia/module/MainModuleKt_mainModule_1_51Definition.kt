/*
 * Supplies a Koin definition that builds a CallHearthBeatUseCaseImpl, typed as
 * CallHearthBeatUseCase, wired to the StreamingRepository that the scope resolves.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.domain.callusecase.CallHearthBeatUseCase
import com.lanrotia.lanrotia.domain.callusecase.CallHearthBeatUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CallHearthBeatUseCaseDefinition : Function2<Scope, DefinitionParameters, CallHearthBeatUseCase> {
  /**
   * The definition parameters are ignored, and creation fails if the scope has no
   * StreamingRepository binding.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CallHearthBeatUseCase =
      CallHearthBeatUseCaseImpl(scope.get<StreamingRepository>())
}
