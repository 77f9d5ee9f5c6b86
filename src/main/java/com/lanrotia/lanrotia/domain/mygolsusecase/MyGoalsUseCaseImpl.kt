/*
 * Fulfils the goals contract by forwarding both ids, in the same order, to
 * StreamingRepository.myGoals and returning its flow unchanged.
 */
package com.lanrotia.lanrotia.domain.mygolsusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository

class MyGoalsUseCaseImpl (private val repository: StreamingRepository):MyGoalsUseCase{
    override suspend fun invoke(
        streamId: String,
        publisherId: String
    ) = repository.myGoals(
        streamId,
        publisherId
    )
}
