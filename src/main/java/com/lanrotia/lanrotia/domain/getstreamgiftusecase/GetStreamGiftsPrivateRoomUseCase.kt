/*
 * Declares a parameterless use case that yields the private room gift list as a flow of network
 * responses.
 */
package com.lanrotia.lanrotia.domain.getstreamgiftusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import kotlinx.coroutines.flow.Flow

interface GetStreamGiftsPrivateRoomUseCase {
    suspend operator fun invoke(
    ): Flow<NetworkResponse<StreamGiftResponse>>
}
