/*
 * Forwards the status unchanged to the streaming repository's stopRelay and returns that flow
 * without transforming it.
 */
package com.lanrotia.lanrotia.domain.stoprelayusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class StopMediaRelayUseCaseImpl(private val repository: StreamingRepository) : StopMediaRelayUseCase {
    override suspend fun invoke(status: Int) = repository.stopRelay(status)
}
