/*
 * Supplies a Koin definition that creates LogViewModel with no constructor arguments, so it takes
 * nothing from the scope and ignores any definition parameters.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.ui.changeEmail.voicechat.LogViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogViewModelDefinition : Function2<Scope, DefinitionParameters, LogViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LogViewModel = LogViewModel()
}
