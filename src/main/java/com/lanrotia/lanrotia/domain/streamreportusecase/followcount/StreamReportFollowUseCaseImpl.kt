/*
 * Delegates to the streaming repository's getStreamReportFollow with no arguments and returns that
 * flow unchanged, with no caching or mapping here.
 */
package com.lanrotia.lanrotia.domain.streamreportusecase.followcount

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class StreamReportFollowUseCaseImpl(
    private val streamingRepository: StreamingRepository
): StreamReportFollowUseCase {

    override suspend operator fun invoke()
            = streamingRepository.getStreamReportFollow()

}
