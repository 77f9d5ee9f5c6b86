/*
 * Supplies a Koin definition that builds TaskScreenViewModel from two separate scope lookups, one
 * for AllRepository2 and one for AllRepository2Contract.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.AllRepository2Contract
import com.lanrotia.lanrotia.ui.new_ui.task.TaskScreenViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TaskScreenViewModelDefinition : Function2<Scope, DefinitionParameters,
    TaskScreenViewModel> {
  /**
   * The two are looked up by distinct types, so whether they are the same object depends on how
   * each is bound. The parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskScreenViewModel =
      TaskScreenViewModel(scope.get<AllRepository2>(),
    scope.get<AllRepository2Contract>())
}
