/*
 * Supplies a Koin definition that creates the allstream EventViewModel with no arguments and takes
 * nothing from the scope. It is a different type from the new_ui EventViewModel built by
 * NewUiEventViewModelDefinition.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.ui.livestream.allstream.EventViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventViewModelDefinition : Function2<Scope, DefinitionParameters, EventViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EventViewModel = EventViewModel()
}
