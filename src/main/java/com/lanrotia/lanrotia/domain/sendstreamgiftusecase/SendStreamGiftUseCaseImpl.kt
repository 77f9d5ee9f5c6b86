/*
 * Hands the gift request to StreamingRepository.sendStreamGifts unchanged and returns its flow,
 * with no validation or mapping in this class.
 */
package com.lanrotia.lanrotia.domain.sendstreamgiftusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest

class SendStreamGiftUseCaseImpl(private val repository: StreamingRepository) : SendStreamGiftUseCase {
    override suspend operator fun invoke(request: SendStreamGiftRequest) =
        repository.sendStreamGifts(request)
}
