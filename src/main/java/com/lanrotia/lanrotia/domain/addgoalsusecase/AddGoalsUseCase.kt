/*
 * Declares adding goals as an invokable object: calling it with a GoalRequest yields a Flow of
 * NetworkResponse results.
 */
package com.lanrotia.lanrotia.domain.addgoalsusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.livestream.GoalRequest
import com.lanrotia.lanrotia.data.response.livestream.AddGoalsResponse

import kotlinx.coroutines.flow.Flow

interface AddGoalsUseCase {

    suspend operator fun invoke(request: GoalRequest): Flow<NetworkResponse<AddGoalsResponse>>

}
