/*
 * Callable contract that takes a stream id and a publisher id and yields a flow of NetworkResponse
 * values carrying a StreamGiftResponse.
 */
package com.lanrotia.lanrotia.domain.getstreamgifnormaltusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import kotlinx.coroutines.flow.Flow

interface GetStreamGiftsUseCase {
    suspend operator fun invoke(streamId:String, publisherId:String): Flow<NetworkResponse<StreamGiftResponse>>
}
