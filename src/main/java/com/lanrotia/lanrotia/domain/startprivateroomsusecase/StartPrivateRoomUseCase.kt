/*
 * Declares a parameterless contract for starting a private room, which returns a flow of
 * NetworkResponse-wrapped StartPrivateRoomResponse values.
 */
package com.lanrotia.lanrotia.domain.startprivateroomsusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StartPrivateRoomResponse
import kotlinx.coroutines.flow.Flow

interface StartPrivateRoomUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<StartPrivateRoomResponse>>
}
