/*
 * Supplies a Koin definition that builds VideoCallChatViewModel around the scope's AllRepository2
 * and ignores any definition parameters.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoCallChatViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoCallChatViewModelDefinition : Function2<Scope, DefinitionParameters,
    VideoCallChatViewModel> {
  /**
   * AllRepository2 is looked up from the scope on each call of invoke.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoCallChatViewModel =
      VideoCallChatViewModel(scope.get<AllRepository2>())
}
