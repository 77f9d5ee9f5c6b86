/*
 * Implements EndOfStreamUseCase by delegating to the injected StreamingRepository's endStream()
 * and returning its flow without any transformation.
 */
package com.lanrotia.lanrotia.domain.endofstreamusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.EndOfStream
import kotlinx.coroutines.flow.Flow

class EndOfStreamUseCaseImpl(
    private val repository: StreamingRepository
) : EndOfStreamUseCase {
    /**
     * The repository method is named endStream, not endOfStream, so search for that name when
     * tracing this call.
     */
    override suspend fun invoke(): Flow<NetworkResponse<EndOfStream>> = repository.endStream()
}
