/*
 * Supplies a LiveStreamViewModel by resolving twenty-seven dependencies from a Koin scope and
 * passing them straight to its constructor. All but one are use-case types, and the exception is
 * AllRepository, which sits twenty-second in the list. Nothing is cached here, so each call runs
 * every lookup again. Whether that yields fresh or shared objects depends on how each type is
 * registered.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.domain.addgoalsusecase.AddGoalsUseCase
import com.lanrotia.lanrotia.domain.addpublisherusecase.AddPublisherUseCase
import com.lanrotia.lanrotia.domain.bepublisherusecase.BePublisherUseCase
import com.lanrotia.lanrotia.domain.endofstreamusecase.EndOfStreamUseCase
import com.lanrotia.lanrotia.domain.getprssubscribersusecase.GetPrsSubscribersUseCase
import com.lanrotia.lanrotia.domain.getstreamgifnormaltusecase.GetStreamGiftsUseCase
import com.lanrotia.lanrotia.domain.getstreamgifters.GetStreamGiftersUseCase
import com.lanrotia.lanrotia.domain.getstreamgiftsPrivateRoomusecase.GetStreamGiftsNormalUseCase
import com.lanrotia.lanrotia.domain.getstreamgiftusecase.GetStreamGiftsPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.getstreaminginfousecase.GetStreamingInfoUseCase
import com.lanrotia.lanrotia.domain.getstreamviewersusecase.GetAllStreamViewerUseCase
import com.lanrotia.lanrotia.domain.hearthbeatusecase.HearthBeatUseCase
import com.lanrotia.lanrotia.domain.kickuserusecase.KickUserUseCase
import com.lanrotia.lanrotia.domain.mygolsusecase.MyGoalsUseCase
import com.lanrotia.lanrotia.domain.privateroomgoalsusecase.PrivateRoomGoalUseCase
import com.lanrotia.lanrotia.domain.prvgiftusecase.PrvStreamGiftUseCase
import com.lanrotia.lanrotia.domain.sendstreamgiftusecase.SendStreamGiftUseCase
import com.lanrotia.lanrotia.domain.setprivateroom.SetPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.startprivateroomsusecase.StartPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.startrelayusecase.StartMediaRelayUseCase
import com.lanrotia.lanrotia.domain.stoprelayusecase.StopMediaRelayUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.count.StreamReportCountUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.duration.StreamReportDurationUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.followcount.StreamReportFollowUseCase
import com.lanrotia.lanrotia.domain.streamreportusecase.gift.StreamReportGiftUseCase
import com.lanrotia.lanrotia.domain.watchstreamusecase.WatchStreamUseCase
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Serves as the creation function for LiveStreamViewModel. It has no fields, and given a Scope it
 * returns a fully wired instance.
 */
internal object LiveStreamViewModelDefinition : Function2<Scope, DefinitionParameters, LiveStreamViewModel> {
    /**
     * Resolution is all-or-nothing. If any of the twenty-seven get calls finds no definition, Koin
     * throws and no view model is built. Adding a constructor parameter therefore also means
     * registering its type.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: DefinitionParameters
    ): LiveStreamViewModel {
        // The order of get calls must match the constructor's parameters exactly.
        // GetStreamGiftsNormalUseCase is imported from the getstreamgiftsPrivateRoomusecase
        // package, and GetStreamGiftsPrivateRoomUseCase from getstreamgiftusecase. When moving or
        // replacing either one, go by the class name rather than the package name, because the
        // type alone decides what is resolved.
        return LiveStreamViewModel(
            `$this$viewModel`.get<WatchStreamUseCase>(),
            `$this$viewModel`.get<AddPublisherUseCase>(),
            `$this$viewModel`.get<EndOfStreamUseCase>(),
            `$this$viewModel`.get<KickUserUseCase>(),
            `$this$viewModel`.get<BePublisherUseCase>(),
            `$this$viewModel`.get<HearthBeatUseCase>(),
            `$this$viewModel`.get<GetStreamingInfoUseCase>(),
            `$this$viewModel`.get<GetStreamGiftsUseCase>(),
            `$this$viewModel`.get<StartPrivateRoomUseCase>(),
            `$this$viewModel`.get<GetStreamGiftsNormalUseCase>(),
            `$this$viewModel`.get<GetStreamGiftsPrivateRoomUseCase>(),
            `$this$viewModel`.get<SendStreamGiftUseCase>(),
            `$this$viewModel`.get<GetStreamGiftersUseCase>(),
            `$this$viewModel`.get<AddGoalsUseCase>(),
            `$this$viewModel`.get<SetPrivateRoomUseCase>(),
            `$this$viewModel`.get<MyGoalsUseCase>(),
            `$this$viewModel`.get<PrivateRoomGoalUseCase>(),
            `$this$viewModel`.get<StreamReportGiftUseCase>(),
            `$this$viewModel`.get<StreamReportFollowUseCase>(),
            `$this$viewModel`.get<StreamReportDurationUseCase>(),
            `$this$viewModel`.get<StreamReportCountUseCase>(),
            `$this$viewModel`.get<AllRepository>(),
            `$this$viewModel`.get<StartMediaRelayUseCase>(),
            `$this$viewModel`.get<StopMediaRelayUseCase>(),
            `$this$viewModel`.get<GetAllStreamViewerUseCase>(),
            `$this$viewModel`.get<GetPrsSubscribersUseCase>(),
            `$this$viewModel`.get<PrvStreamGiftUseCase>(),
        )
    }
}
