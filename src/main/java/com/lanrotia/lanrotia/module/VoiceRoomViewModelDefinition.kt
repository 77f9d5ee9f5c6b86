/*
 * Creates a VoiceRoomViewModel for Koin from two repositories resolved in the calling scope: the
 * StreamingRepository, and the repository looked up by its concrete AllRepository class.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VoiceRoomViewModelDefinition :
    Function2<Scope, DefinitionParameters, VoiceRoomViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VoiceRoomViewModel {
        return VoiceRoomViewModel(
            streamingRepository = p1.get<StreamingRepository>(),
            allRepository = p1.get<AllRepository>()
        )
    }
}
