/*
 * Delegates to the streaming repository's getStreamReportDuration with no arguments and returns
 * that flow unchanged, with no caching or mapping here.
 */
package com.lanrotia.lanrotia.domain.streamreportusecase.duration

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class StreamReportDurationUseCaseImpl(
    private val streamingRepository: StreamingRepository
): StreamReportDurationUseCase {

    override suspend operator fun invoke()
            = streamingRepository.getStreamReportDuration()

}
