/*
 * Declares the contract for configuring a private room from a SetPrivateRoomRequest; its flow
 * carries the same StartPrivateRoomResponse type that StartPrivateRoomUseCase returns.
 */
package com.lanrotia.lanrotia.domain.setprivateroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.SetPrivateRoomRequest
import com.lanrotia.lanrotia.data.response.livestream.StartPrivateRoomResponse
import kotlinx.coroutines.flow.Flow

interface SetPrivateRoomUseCase {
    suspend operator fun invoke(request: SetPrivateRoomRequest): Flow<NetworkResponse<StartPrivateRoomResponse>>
}
