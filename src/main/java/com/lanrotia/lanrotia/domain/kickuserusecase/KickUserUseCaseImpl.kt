/*
 * Forwards the uuid to the repository's kickUser and returns that flow without validating the uuid
 * or handling errors.
 */
package com.lanrotia.lanrotia.domain.kickuserusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import kotlinx.coroutines.flow.Flow

class KickUserUseCaseImpl(private val repository: StreamingRepository) : KickUserUseCase {
    override suspend fun invoke(uuid: String): Flow<NetworkResponse<KickUserResponse>> {
        // An empty or malformed uuid is passed through as is.
        return repository.kickUser(uuid)
    }
}
