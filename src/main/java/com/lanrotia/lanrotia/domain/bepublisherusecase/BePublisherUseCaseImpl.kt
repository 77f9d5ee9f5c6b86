/*
 * Implements BePublisherUseCase by returning the injected StreamingRepository's bePublisher() flow
 * as is, with no parameters, mapping or error handling added.
 */
package com.lanrotia.lanrotia.domain.bepublisherusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.BePublisher
import kotlinx.coroutines.flow.Flow

class BePublisherUseCaseImpl(
    private val repository: StreamingRepository
) : BePublisherUseCase {
    override suspend fun invoke(): Flow<NetworkResponse<BePublisher>> = repository.bePublisher()
}
