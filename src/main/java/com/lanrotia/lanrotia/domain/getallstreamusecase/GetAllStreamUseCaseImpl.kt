/*
 * Implements GetAllStreamUseCase as a pass-through: invoke returns the injected
 * StreamingRepository's getAllStream() flow directly, with no filtering, caching or error handling
 * added.
 */
package com.lanrotia.lanrotia.domain.getallstreamusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.allstream.GetAllStreamResponse
import kotlinx.coroutines.flow.Flow

class GetAllStreamUseCaseImpl(
    private val repository: StreamingRepository
) : GetAllStreamUseCase {
    override suspend fun invoke(): Flow<NetworkResponse<GetAllStreamResponse>> = repository.getAllStream()
}
