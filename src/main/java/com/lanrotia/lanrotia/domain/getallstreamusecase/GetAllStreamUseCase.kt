/*
 * Parameterless callable contract that yields a flow of NetworkResponse values carrying a
 * GetAllStreamResponse, and callers can write useCase().
 */
package com.lanrotia.lanrotia.domain.getallstreamusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.allstream.GetAllStreamResponse
import kotlinx.coroutines.flow.Flow

interface GetAllStreamUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<GetAllStreamResponse>>
}
