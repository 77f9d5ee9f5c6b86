/*
 * Declares a suspending, invokable contract that takes a stream id and a publisher id and returns
 * a flow of stream goal responses.
 */
package com.lanrotia.lanrotia.domain.mygolsusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGoalsResponse
import kotlinx.coroutines.flow.Flow

interface MyGoalsUseCase {
    suspend operator fun invoke(streamId: String, publisherId: String): Flow<NetworkResponse<StreamGoalsResponse>>
}
