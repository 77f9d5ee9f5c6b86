/*
 * Declares the contract for fetching a stream's gift data by stream id and publisher id, delivered
 * as a flow of network responses.
 */
package com.lanrotia.lanrotia.domain.getstreamgifters

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.SeeGiftResponse
import kotlinx.coroutines.flow.Flow

interface GetStreamGiftersUseCase {
    suspend operator fun invoke(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<SeeGiftResponse>>
}
