/*
 * Supplies a Koin definition for the new_ui EventViewModel, built around the scope's
 * AllRepository2.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.ui.new_ui.event.EventViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The name NewUiEventViewModelDefinition keeps it apart from EventViewModelDefinition, which
 * creates the allstream EventViewModel of the same simple name.
 */
internal object NewUiEventViewModelDefinition : Function2<Scope, DefinitionParameters,
    EventViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EventViewModel =
      EventViewModel(scope.get<AllRepository2>())
}
