/*
 * Parameterless callable contract that yields a flow of NetworkResponse values carrying a
 * StreamGiftResponse, the same payload type that GetStreamGiftsUseCase returns.
 */
package com.lanrotia.lanrotia.domain.getopenstreamgiftusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import kotlinx.coroutines.flow.Flow

interface GetOpenStreamGiftsUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<StreamGiftResponse>>
}
