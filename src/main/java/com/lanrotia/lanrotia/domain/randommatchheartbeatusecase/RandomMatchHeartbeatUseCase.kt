/*
 * Declares the contract for sending one random-match heartbeat: the caller builds an
 * InAppCallHeartbeatRequest and collects a flow of CallResponse results.
 */
package com.lanrotia.lanrotia.domain.randommatchheartbeatusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.call.CallResponse
import kotlinx.coroutines.flow.Flow

interface RandomMatchHeartbeatUseCase {
    suspend operator fun invoke(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest):Flow<NetworkResponse<CallResponse>>
}
