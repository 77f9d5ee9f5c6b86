/*
 * Implements the gifters lookup by handing both ids straight to the streaming repository and
 * returning its flow unchanged, with no mapping or error handling here.
 */
package com.lanrotia.lanrotia.domain.getstreamgifters

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.SeeGiftResponse
import kotlinx.coroutines.flow.Flow

class GetStreamGiftersUseCaseImpl(private val repository: StreamingRepository) :
    GetStreamGiftersUseCase {
    override suspend fun invoke(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<SeeGiftResponse>> {
        // The ids are passed by position, so swapping streamId and publisherId on this call would
        // send each value into the other's parameter.
        return repository.getStreamGifters(
            streamId,
            publisherId
        )
    }
}
