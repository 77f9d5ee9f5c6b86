/*
 * Passes the nullable channel id unchanged to the repository's getStreamInfo and returns that
 * flow.
 */
package com.lanrotia.lanrotia.domain.getstreaminginfousecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.streaminginfo.StreamingInfoResponse
import kotlinx.coroutines.flow.Flow

class GetStreamingInfoUseCaseImpl(private val repository: StreamingRepository): GetStreamingInfoUseCase {
    override suspend fun invoke(channelId: Int?): Flow<NetworkResponse<StreamingInfoResponse>> {
        // A null channelId is neither checked nor replaced here; how it is handled is left to
        // getStreamInfo.
        return repository.getStreamInfo(channelId)
    }
}
