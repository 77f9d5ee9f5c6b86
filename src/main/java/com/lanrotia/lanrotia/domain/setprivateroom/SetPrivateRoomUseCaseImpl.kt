/*
 * Forwards the SetPrivateRoomRequest unchanged to StreamingRepository.setPrivateRoom and returns
 * the resulting flow, adding no logic of its own.
 */
package com.lanrotia.lanrotia.domain.setprivateroom

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.SetPrivateRoomRequest

class SetPrivateRoomUseCaseImpl(private val repository: StreamingRepository) : SetPrivateRoomUseCase {
    override suspend operator fun invoke(request: SetPrivateRoomRequest) = repository.setPrivateRoom(request)
}
