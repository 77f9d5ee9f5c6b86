/*
 * Koin definition that creates a VoiceRoomEffect through its empty constructor; it needs nothing
 * from the scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomEffect
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VoiceRoomEffectDefinition : Function2<Scope, DefinitionParameters, VoiceRoomEffect> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VoiceRoomEffect {
        return VoiceRoomEffect()
    }
}
