/*
 * Implements AddPublisherUseCase by handing the uuid straight to the injected
 * StreamingRepository's addPublisher and returning its flow.
 */
package com.lanrotia.lanrotia.domain.addpublisherusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import kotlinx.coroutines.flow.Flow

class AddPublisherUseCaseImpl(
    private val repository: StreamingRepository
) : AddPublisherUseCase {
    /**
     * The uuid is not checked here, so an empty or malformed value reaches the repository as
     * given.
     */
    override suspend fun invoke(uuid:String): Flow<NetworkResponse<StreamResponse>> = repository.addPublisher(uuid)
}
