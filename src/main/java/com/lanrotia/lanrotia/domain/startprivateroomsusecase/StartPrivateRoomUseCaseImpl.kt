/*
 * Implements the start contract by calling StreamingRepository.startPrivateRoom with no arguments
 * and returning its flow.
 */
package com.lanrotia.lanrotia.domain.startprivateroomsusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class StartPrivateRoomUseCaseImpl(private val repository: StreamingRepository) : StartPrivateRoomUseCase {
    override suspend operator fun invoke() = repository.startPrivateRoom()
}
