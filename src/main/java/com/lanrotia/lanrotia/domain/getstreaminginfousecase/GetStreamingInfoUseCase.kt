/*
 * Declares a use case that fetches streaming info for an optional channel id and returns it as a
 * flow of network responses.
 */
package com.lanrotia.lanrotia.domain.getstreaminginfousecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.streaminginfo.StreamingInfoResponse
import kotlinx.coroutines.flow.Flow

interface GetStreamingInfoUseCase {
    suspend operator fun invoke(channelId: Int?): Flow<NetworkResponse<StreamingInfoResponse>>
}
