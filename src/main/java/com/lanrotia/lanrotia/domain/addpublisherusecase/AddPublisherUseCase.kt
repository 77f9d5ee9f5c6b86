/*
 * Callable contract that takes a uuid and yields a flow of NetworkResponse values carrying a
 * StreamResponse.
 */
package com.lanrotia.lanrotia.domain.addpublisherusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import kotlinx.coroutines.flow.Flow

interface AddPublisherUseCase {
    suspend operator fun invoke(uuid:String): Flow<NetworkResponse<StreamResponse>>
}
