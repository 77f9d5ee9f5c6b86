/*
 * Passes the goals request straight to the streaming repository's startStream and returns its
 * flow; the return type is inferred from that call.
 */
package com.lanrotia.lanrotia.domain.startstreamusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest

class StartStreamUseCaseImpl(
    private val streamingRepository: StreamingRepository
): StartStreamUseCase {

    override suspend operator fun invoke(
        startStreamRequest: StreamGoalsRequest
    ) = streamingRepository.startStream(startStreamRequest)

}
