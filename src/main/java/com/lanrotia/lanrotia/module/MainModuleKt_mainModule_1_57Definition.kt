/*
 * Supplies a Koin definition that builds EndOfStreamViewModel from two scope lookups: a
 * GetStreamGiftersUseCase and a GetStreamingInfoUseCase.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.getstreamgifters.GetStreamGiftersUseCase
import com.lanrotia.lanrotia.domain.getstreaminginfousecase.GetStreamingInfoUseCase
import com.lanrotia.lanrotia.ui.livestream.stream.EndOfStreamViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EndOfStreamViewModelDefinition : Function2<Scope, DefinitionParameters,
    EndOfStreamViewModel> {
  /**
   * The gifters use case comes first and the info use case second, matching the constructor.
   * Either lookup failing stops creation, and the definition parameters are not read.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EndOfStreamViewModel =
      EndOfStreamViewModel(scope.get<GetStreamGiftersUseCase>(),
    scope.get<GetStreamingInfoUseCase>())
}
