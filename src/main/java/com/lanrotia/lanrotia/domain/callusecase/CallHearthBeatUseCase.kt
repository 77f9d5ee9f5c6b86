/*
 * Callable contract that takes an InAppCallHeartbeatRequest and yields a flow of NetworkResponse
 * values carrying a CallResponse, so callers can write useCase(request).
 */
package com.lanrotia.lanrotia.domain.callusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.call.CallResponse
import kotlinx.coroutines.flow.Flow

interface CallHearthBeatUseCase {
    suspend operator fun invoke(
        inAppCallHeartbeatRequest: InAppCallHeartbeatRequest
    ): Flow<NetworkResponse<CallResponse>>
}
