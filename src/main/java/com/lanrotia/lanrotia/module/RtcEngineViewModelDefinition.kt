/*
 * Produces a RtcEngineViewModel for Koin with its no-argument constructor, so it does no lookups
 * in the scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.ui.livestream.stream.RtcEngineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RtcEngineViewModelDefinition :
    Function2<Scope, DefinitionParameters, RtcEngineViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RtcEngineViewModel {
        return RtcEngineViewModel()
    }
}
