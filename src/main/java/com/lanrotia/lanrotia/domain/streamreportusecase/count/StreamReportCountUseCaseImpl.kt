/*
 * Delegates to the streaming repository's getStreamReportCount with no arguments and returns its
 * flow unchanged, adding no mapping.
 */
package com.lanrotia.lanrotia.domain.streamreportusecase.count

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class StreamReportCountUseCaseImpl(
    private val streamingRepository: StreamingRepository
): StreamReportCountUseCase {

    override suspend operator fun invoke()
            = streamingRepository.getStreamReportCount()

}
