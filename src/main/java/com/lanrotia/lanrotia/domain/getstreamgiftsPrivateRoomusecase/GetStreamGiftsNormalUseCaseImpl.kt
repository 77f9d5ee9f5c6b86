/*
 * Delegates the normal gift list request to the repository's getStreamGiftsNormal and adds no
 * filtering, mapping or error handling of its own.
 */
package com.lanrotia.lanrotia.domain.getstreamgiftsPrivateRoomusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import kotlinx.coroutines.flow.Flow

class GetStreamGiftsNormalUseCaseImpl (private val repository: StreamingRepository): GetStreamGiftsNormalUseCase {
    override suspend fun invoke(): Flow<NetworkResponse<StreamGiftResponse>> {
        // Returns the repository flow as is, so the caller decides when to collect it.
        return repository.getStreamGiftsNormal()
    }
}
