/*
 * Forwards both ids to StreamingRepository.privateRoomGoal and returns its flow; named arguments
 * keep the two String ids from being swapped.
 */
package com.lanrotia.lanrotia.domain.privateroomgoalsusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class PrivateRoomGoalUseCaseImpl(private val repository: StreamingRepository) : PrivateRoomGoalUseCase {
    override suspend fun invoke(streamId: String, publisherId: String) = repository.privateRoomGoal(
        streamId = streamId,
        publisherId = publisherId
    )
}
