/*
 * Forwards each request unchanged to StreamingRepository.addGoals, which must return the Flow type
 * the interface requires.
 */
package com.lanrotia.lanrotia.domain.addgoalsusecase

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.requests.livestream.GoalRequest

class AddGoalsUseCaseImpl(private val repository: StreamingRepository) : AddGoalsUseCase {

    override suspend fun invoke(request: GoalRequest) = repository.addGoals(request)

}
