/*
 * Declares a suspending operator invoke taking a nullable stream id, nullable agoraUid and
 * nullable private-gift request, returning a flow of network-wrapped stream data; the contract
 * itself permits each argument to be null.
 */
package com.lanrotia.lanrotia.domain.watchstreamusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import kotlinx.coroutines.flow.Flow

interface WatchStreamUseCase {

    suspend operator fun invoke(
        streamId: Int?,
        agoraUid: Int?,
        giftProductId: SendStreamPrvGiftRequest?
    ) : Flow<NetworkResponse<StreamDataResponse>>

}
