/*
 * Implements GetPrsSubscribersUseCase by passing both ids, in the same order, to
 * StreamingRepository.getPrsSubscribers and returning its flow.
 */
package com.lanrotia.lanrotia.domain.getprssubscribersusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import kotlinx.coroutines.flow.Flow

class GetPrsSubscribersUseCaseImpl(
    private val repository: StreamingRepository
) : GetPrsSubscribersUseCase {
    /**
     * Both parameters are plain Strings, so swapping streamId and publisherId still compiles, and
     * the argument order has to match the repository's signature.
     */
    override suspend fun invoke(streamId:String, publisherId:String): Flow<NetworkResponse<StreamUserResponse>>{
        return repository.getPrsSubscribers(streamId,publisherId)
    }
}
