/*
 * Forwards the channel id, the publisher id and the gift request to
 * StreamingRepository.sendPrvStreamGift and returns its flow, with the return type inferred from
 * that call.
 */
package com.lanrotia.lanrotia.domain.prvgiftusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest

class PrvStreamGiftUseCaseImpl(private val repository: StreamingRepository) : PrvStreamGiftUseCase {
    /**
     * Both ids are Strings passed by position, so their order must match the parameters of
     * sendPrvStreamGift.
     */
    override suspend fun invoke(channelId: String,
                                publisherId: String, prvGift: SendStreamPrvGiftRequest ) =
        repository.sendPrvStreamGift(channelId,publisherId,prvGift)

}
