/*
 * Forwards the status unchanged to the streaming repository's startRelay and returns that
 * repository flow directly.
 */
package com.lanrotia.lanrotia.domain.startrelayusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class StartMediaRelayUseCaseImpl(private val repository: StreamingRepository) : StartMediaRelayUseCase {
    override suspend fun invoke(status: Int) = repository.startRelay(status)
}
