/*
 * Parameterless callable contract that yields a flow of NetworkResponse values carrying an
 * EndOfStream result.
 */
package com.lanrotia.lanrotia.domain.endofstreamusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.EndOfStream
import kotlinx.coroutines.flow.Flow

interface EndOfStreamUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<EndOfStream>>
}
