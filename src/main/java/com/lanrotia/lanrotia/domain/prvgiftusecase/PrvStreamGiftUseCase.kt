/*
 * Declares the contract for sending a private stream gift, taking a channel id, a publisher id and
 * a request body, and returning a StreamDataResponse flow.
 */
package com.lanrotia.lanrotia.domain.prvgiftusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import kotlinx.coroutines.flow.Flow

interface PrvStreamGiftUseCase {
    suspend operator fun invoke(channelId:String,publisherId:String, prvGift: SendStreamPrvGiftRequest ): Flow<NetworkResponse<StreamDataResponse>>
}
