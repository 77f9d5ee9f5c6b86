/*
 * Implements the goal lookup by delegating to the repository's getStreamGoals; the singular use
 * case name maps onto that plural repository call.
 */
package com.lanrotia.lanrotia.domain.getstreamgoalusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.response.livestream.goals.GoalsResponse
import kotlinx.coroutines.flow.Flow

class GetStreamGoalUseCaseImpl(private val repository: StreamingRepository) :
    GetStreamGoalUseCase {
    override suspend fun invoke(): Flow<NetworkResponse<GoalsResponse>> {
        // No ids are passed, so which stream's goals come back is not chosen here.
        return repository.getStreamGoals()
    }
}
