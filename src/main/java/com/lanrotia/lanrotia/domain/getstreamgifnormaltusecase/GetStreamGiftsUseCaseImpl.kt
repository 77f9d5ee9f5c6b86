/*
 * Implements GetStreamGiftsUseCase by forwarding streamId and publisherId to
 * StreamingRepository.getStreamGifts and returning that flow untouched.
 */
package com.lanrotia.lanrotia.domain.getstreamgifnormaltusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import kotlinx.coroutines.flow.Flow

class GetStreamGiftsUseCaseImpl(
    private val repository: StreamingRepository
) : GetStreamGiftsUseCase {
    /**
     * Neither id is checked here, so empty or swapped String values pass straight to the
     * repository.
     */
    override suspend fun invoke(streamId:String, publisherId:String): Flow<NetworkResponse<StreamGiftResponse>>{
        return repository.getStreamGifts(streamId,publisherId)
    }
}
