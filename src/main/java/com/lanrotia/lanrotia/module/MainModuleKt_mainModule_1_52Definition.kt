/*
 * Supplies a Koin definition that builds a RandomMatchHeartbeatUseCaseImpl, typed as
 * RandomMatchHeartbeatUseCase, from the AllRepository2 that the scope resolves.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.domain.randommatchheartbeatusecase.RandomMatchHeartbeatUseCase
import com.lanrotia.lanrotia.domain.randommatchheartbeatusecase.RandomMatchHeartbeatUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RandomMatchHeartbeatUseCaseDefinition : Function2<Scope, DefinitionParameters,
    RandomMatchHeartbeatUseCase> {
  /**
   * A request for RandomMatchHeartbeatUseCase gets this Impl, and
   * AgoraVideoCallViewModelDefinition looks up that interface. Parameters passed at injection time
   * are not read.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RandomMatchHeartbeatUseCase =
      RandomMatchHeartbeatUseCaseImpl(scope.get<AllRepository2>())
}
