/*
 * Implements the viewer listing by forwarding both ids to the repository's getStreamViewers and
 * returning that flow unchanged.
 */
package com.lanrotia.lanrotia.domain.getstreamviewersusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import kotlinx.coroutines.flow.Flow

class GetAllStreamViewerUseCaseImpl (private val repository: StreamingRepository) : GetAllStreamViewerUseCase {
    override suspend fun invoke(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<StreamUserResponse>> {
        // Named arguments bind each id to its matching parameter, so reordering them on this line
        // cannot swap the values.
        return repository.getStreamViewers(streamId = streamId, publisherId = publisherId)
    }
}
