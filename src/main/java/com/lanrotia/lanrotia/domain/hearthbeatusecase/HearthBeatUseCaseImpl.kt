/*
 * Implements the heartbeat by delegating to the repository's hearthBeat and returning its flow;
 * how often it runs is left to the caller.
 */
package com.lanrotia.lanrotia.domain.hearthbeatusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.hearthbeat.HearthBeatResponse
import kotlinx.coroutines.flow.Flow

class HearthBeatUseCaseImpl (private val repository: StreamingRepository) : HearthBeatUseCase {
    override suspend fun invoke(): Flow<NetworkResponse<HearthBeatResponse>> {
        return repository.hearthBeat()
    }
}
