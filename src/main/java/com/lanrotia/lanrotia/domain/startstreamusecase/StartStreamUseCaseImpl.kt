package com.lanrotia.lanrotia.domain.startstreamusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest

class StartStreamUseCaseImpl(
    private val streamingRepository: StreamingRepository
): StartStreamUseCase {

    /**
     * A null request is forwarded as is; the repository decides how to treat it.
     */
    override suspend operator fun invoke(
        startStreamRequest: StreamGoalsRequest?
    ) = streamingRepository.startStream(startStreamRequest)

}
