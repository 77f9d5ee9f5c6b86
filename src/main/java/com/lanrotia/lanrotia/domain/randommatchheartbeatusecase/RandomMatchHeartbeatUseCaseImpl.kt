/*
 * Sends the heartbeat through AllRepository2 rather than StreamingRepository, passing the request
 * object straight to randomMatchHeartbeat and returning its flow unchanged.
 */
package com.lanrotia.lanrotia.domain.randommatchheartbeatusecase

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest

class RandomMatchHeartbeatUseCaseImpl(private val repository: AllRepository2) :
    RandomMatchHeartbeatUseCase {
    override suspend operator fun invoke(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest) =
        repository.randomMatchHeartbeat(inAppCallHeartbeatRequest)

}
