/*
 * Supplies a Koin definition that builds AllStreamViewModel from three scope lookups:
 * GetAllStreamUseCase, WatchStreamUseCase and LoadingStateUtil.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.domain.getallstreamusecase.GetAllStreamUseCase
import com.lanrotia.lanrotia.domain.watchstreamusecase.WatchStreamUseCase
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AllStreamViewModelDefinition : Function2<Scope, DefinitionParameters,
    AllStreamViewModel> {
  /**
   * The lookups run left to right in constructor order. Any missing binding stops creation, and
   * the definition parameters are never read.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AllStreamViewModel =
      AllStreamViewModel(scope.get<GetAllStreamUseCase>(),
    scope.get<WatchStreamUseCase>(),
    scope.get<LoadingStateUtil>()
  )
}
