/*
 * Assembles an OpenLiveStreamViewModel for Koin from six scope lookups: four use cases for
 * starting a stream, reading its goal and listing open-stream and private-room gifts, plus the
 * user manager and the streaming repository.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.domain.getopenstreamgiftusecase.GetOpenStreamGiftsUseCase
import com.lanrotia.lanrotia.domain.getstreamgiftusecase.GetStreamGiftsPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.getstreamgoalusecase.GetStreamGoalUseCase
import com.lanrotia.lanrotia.domain.startstreamusecase.StartStreamUseCase
import com.lanrotia.lanrotia.ui.livestream.open_live.OpenLiveStreamViewModel
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OpenLiveStreamViewModelDefinition :
    Function2<Scope, DefinitionParameters, OpenLiveStreamViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): OpenLiveStreamViewModel {
        // The use cases are fetched as their own definitions and not built here, so their lifetime
        // and sharing follow how each was registered; if any of the six lookups has no definition,
        // Koin throws and construction stops.
        return OpenLiveStreamViewModel(
            startStreamUseCase = p1.get<StartStreamUseCase>(),
            getStreamGoalUseCase = p1.get<GetStreamGoalUseCase>(),
            getOpenStreamGiftsUseCase = p1.get<GetOpenStreamGiftsUseCase>(),
            getStreamGiftsPrivateRoomUseCase = p1.get<GetStreamGiftsPrivateRoomUseCase>(),
            userManager = p1.get<UserManager>(),
            repository = p1.get<StreamingRepository>()
        )
    }
}
