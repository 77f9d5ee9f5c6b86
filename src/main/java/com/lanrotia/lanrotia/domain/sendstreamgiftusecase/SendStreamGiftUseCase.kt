/*
 * Declares the invokable contract for sending a stream gift, which takes one SendStreamGiftRequest
 * and returns a flow of NetworkResponse-wrapped SendStreamGiftResponse values.
 */
package com.lanrotia.lanrotia.domain.sendstreamgiftusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftResponse
import kotlinx.coroutines.flow.Flow

interface SendStreamGiftUseCase {
    suspend operator fun invoke(request: SendStreamGiftRequest): Flow<NetworkResponse<SendStreamGiftResponse>>
}
