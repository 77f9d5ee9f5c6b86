/*
 * Implements CallHearthBeatUseCase by forwarding the request object unchanged to
 * StreamingRepository.callHearthBeat and returning that flow.
 */
package com.lanrotia.lanrotia.domain.callusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.call.CallResponse
import kotlinx.coroutines.flow.Flow

class CallHearthBeatUseCaseImpl(
    private val repository: StreamingRepository
) : CallHearthBeatUseCase {
    /**
     * invoke is a suspend function, so callers need a coroutine even though this method only
     * returns the repository's flow.
     */
    override suspend fun invoke(
        inAppCallHeartbeatRequest: InAppCallHeartbeatRequest
    ): Flow<NetworkResponse<CallResponse>> = repository.callHearthBeat(inAppCallHeartbeatRequest)
}
