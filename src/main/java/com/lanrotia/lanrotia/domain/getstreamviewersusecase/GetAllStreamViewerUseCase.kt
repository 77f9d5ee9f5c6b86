/*
 * Declares the contract for listing a stream's viewers, keyed by stream id and publisher id, as a
 * flow of network responses.
 */
package com.lanrotia.lanrotia.domain.getstreamviewersusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import kotlinx.coroutines.flow.Flow

interface GetAllStreamViewerUseCase {
    suspend operator fun invoke(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<StreamUserResponse>>
}
