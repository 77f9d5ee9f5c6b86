/*
 * Declares a parameterless heartbeat call that yields HearthBeatResponse values wrapped in network
 * responses and delivered as a flow.
 */
package com.lanrotia.lanrotia.domain.hearthbeatusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.hearthbeat.HearthBeatResponse
import kotlinx.coroutines.flow.Flow

interface HearthBeatUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<HearthBeatResponse>>
}
