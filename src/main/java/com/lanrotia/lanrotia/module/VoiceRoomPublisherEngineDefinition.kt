/*
 * Returns a new VoiceRoomPublisherEngine for Koin through its no-argument constructor, so building
 * it does no lookups in the scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.ui.voiceroom.engine.VoiceRoomPublisherEngine
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VoiceRoomPublisherEngineDefinition :
    Function2<Scope, DefinitionParameters, VoiceRoomPublisherEngine> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VoiceRoomPublisherEngine {
        return VoiceRoomPublisherEngine()
    }
}
