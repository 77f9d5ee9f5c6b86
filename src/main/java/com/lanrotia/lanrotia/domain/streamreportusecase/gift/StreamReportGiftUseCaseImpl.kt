/*
 * Returns the streaming repository's getStreamReportGift flow unchanged; invoke inherits operator
 * from the interface, so call syntax works.
 */
package com.lanrotia.lanrotia.domain.streamreportusecase.gift

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class StreamReportGiftUseCaseImpl(
    private val streamingRepository: StreamingRepository
): StreamReportGiftUseCase {

    override suspend fun invoke()
            = streamingRepository.getStreamReportGift()

}
