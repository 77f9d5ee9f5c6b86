/*
 * Parameterless callable contract that yields a flow of NetworkResponse values carrying
 * BePublisher, so callers can write useCase().
 */
package com.lanrotia.lanrotia.domain.bepublisherusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.BePublisher
import kotlinx.coroutines.flow.Flow

interface BePublisherUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<BePublisher>>
}
