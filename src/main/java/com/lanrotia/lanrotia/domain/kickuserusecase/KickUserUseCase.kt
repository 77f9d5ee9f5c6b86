/*
 * Declares a use case that kicks a user identified by a uuid string and reports the outcome as a
 * flow.
 */
package com.lanrotia.lanrotia.domain.kickuserusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import kotlinx.coroutines.flow.Flow

interface KickUserUseCase {
    suspend operator fun invoke(uuid:String): Flow<NetworkResponse<KickUserResponse>>
}
