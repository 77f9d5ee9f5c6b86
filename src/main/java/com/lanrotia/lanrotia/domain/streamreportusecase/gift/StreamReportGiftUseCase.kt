/*
 * Declares a parameterless suspending operator invoke that returns a flow of network-wrapped
 * stream reports for gifts.
 */
package com.lanrotia.lanrotia.domain.streamreportusecase.gift

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import kotlinx.coroutines.flow.Flow

interface StreamReportGiftUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<StreamReport>>
}
