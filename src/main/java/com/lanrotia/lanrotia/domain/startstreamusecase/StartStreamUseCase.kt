/*
 * Declares a suspending operator invoke, so an instance is called like a function, taking a goals
 * request and yielding a flow of network-wrapped stream data.
 */
package com.lanrotia.lanrotia.domain.startstreamusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import kotlinx.coroutines.flow.Flow

/**
 * Contract for starting a stream with its goals request.
 */
interface StartStreamUseCase {

    suspend operator fun invoke(
        startStreamRequest: StreamGoalsRequest
    ) : Flow<NetworkResponse<StreamDataResponse>>

}
