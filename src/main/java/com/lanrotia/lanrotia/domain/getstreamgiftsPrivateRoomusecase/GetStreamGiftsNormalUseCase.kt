/*
 * Declares a parameterless use case that yields the normal gift list as a flow of network
 * responses.
 */
package com.lanrotia.lanrotia.domain.getstreamgiftsPrivateRoomusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import kotlinx.coroutines.flow.Flow

interface GetStreamGiftsNormalUseCase {
    suspend operator fun invoke(
    ): Flow<NetworkResponse<StreamGiftResponse>>
}
