/*
 * Builds a StartVoiceViewModel for Koin, giving it the StreamingRepository resolved from the
 * calling scope, so it uses whichever instance that definition supplies.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.ui.voiceroom.startvoice.StartVoiceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StartVoiceViewModelDefinition :
    Function2<Scope, DefinitionParameters, StartVoiceViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StartVoiceViewModel {
        return StartVoiceViewModel(
            repository = p1.get<StreamingRepository>()
        )
    }

}
