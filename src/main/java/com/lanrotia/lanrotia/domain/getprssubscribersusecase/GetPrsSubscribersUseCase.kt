/*
 * Callable contract that takes a stream id and a publisher id and yields a flow of NetworkResponse
 * values carrying a StreamUserResponse.
 */
package com.lanrotia.lanrotia.domain.getprssubscribersusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import kotlinx.coroutines.flow.Flow

interface GetPrsSubscribersUseCase {
    suspend operator fun invoke(streamId:String, publisherId:String): Flow<NetworkResponse<StreamUserResponse>>
}
