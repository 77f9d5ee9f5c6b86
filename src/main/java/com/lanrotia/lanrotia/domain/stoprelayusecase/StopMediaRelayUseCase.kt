/*
 * Declares a suspending invoke that takes a status integer and returns a flow of network-wrapped
 * relay responses.
 */
package com.lanrotia.lanrotia.domain.stoprelayusecase

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.relay.RelayResponse
import kotlinx.coroutines.flow.Flow

interface StopMediaRelayUseCase {

    suspend operator fun invoke(
        status: Int
    ) : Flow<NetworkResponse<RelayResponse>>

}
