/*
 * Implements GetOpenStreamGiftsUseCase by returning StreamingRepository.getOpenStreamGift()
 * unchanged.
 */
package com.lanrotia.lanrotia.domain.getopenstreamgiftusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import kotlinx.coroutines.flow.Flow

class GetOpenStreamGiftsUseCaseImpl(
    private val repository: StreamingRepository
) : GetOpenStreamGiftsUseCase {
    /**
     * Unlike GetStreamGiftsUseCaseImpl, this method takes no stream id or publisher id, so the
     * repository call gets no arguments.
     */
    override suspend fun invoke(): Flow<NetworkResponse<StreamGiftResponse>> = repository.getOpenStreamGift()
}
