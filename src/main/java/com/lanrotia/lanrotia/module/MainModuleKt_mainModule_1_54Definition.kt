/*
 * Supplies a Koin definition that assembles AgoraVideoCallViewModel from four scope lookups: the
 * two heartbeat use cases, AllRepository2 and UserManager.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.domain.callusecase.CallHearthBeatUseCase
import com.lanrotia.lanrotia.domain.randommatchheartbeatusecase.RandomMatchHeartbeatUseCase
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.AgoraVideoCallViewModel
import com.lanrotia.lanrotia.util.UserManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AgoraVideoCallViewModelDefinition : Function2<Scope, DefinitionParameters,
    AgoraVideoCallViewModel> {
  /**
   * Each of the four lookups must resolve or creation fails. The heartbeat arguments are the
   * interfaces that CallHearthBeatUseCaseDefinition and RandomMatchHeartbeatUseCaseDefinition
   * build, and the definition parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AgoraVideoCallViewModel =
      AgoraVideoCallViewModel(
    scope.get<CallHearthBeatUseCase>(),
    scope.get<RandomMatchHeartbeatUseCase>(),
    scope.get<AllRepository2>(),
    scope.get<UserManager>()
  )
}
