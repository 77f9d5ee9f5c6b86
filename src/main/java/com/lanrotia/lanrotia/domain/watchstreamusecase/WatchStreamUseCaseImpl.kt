/*
 * Forwards streamId, agoraUid and giftProductId, in that order and without null checks, to the
 * streaming repository's watchStream, so any null reaches the repository as given; its flow is
 * returned directly.
 */
package com.lanrotia.lanrotia.domain.watchstreamusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest

class WatchStreamUseCaseImpl(
    private val streamingRepository: StreamingRepository
): WatchStreamUseCase {

    override suspend operator fun invoke(
        streamId: Int?,
        agoraUid: Int?,
        giftProductId: SendStreamPrvGiftRequest?
    ) = streamingRepository.watchStream(
        streamId,
        agoraUid,
        giftProductId
    )

}
