/*
 * Declares a parameterless use case that returns stream goal data wrapped in network responses and
 * delivered as a flow.
 */
package com.lanrotia.lanrotia.domain.getstreamgoalusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.goals.GoalsResponse
import kotlinx.coroutines.flow.Flow

interface GetStreamGoalUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<GoalsResponse>>
}
