/*
 * Defines the invokable contract for fetching private-room goal data for one stream and publisher,
 * delivered as a flow of NetworkResponse values.
 */
package com.lanrotia.lanrotia.domain.privateroomgoalsusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.PrivateRoomGoalResponse
import kotlinx.coroutines.flow.Flow

interface PrivateRoomGoalUseCase {
    suspend operator fun invoke(streamId: String, publisherId: String): Flow<NetworkResponse<PrivateRoomGoalResponse>>
}
