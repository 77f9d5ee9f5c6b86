/*
 * Declares a parameterless suspending operator invoke that returns a flow of network-wrapped
 * stream reports for the duration.
 */
package com.lanrotia.lanrotia.domain.streamreportusecase.duration

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import kotlinx.coroutines.flow.Flow

interface StreamReportDurationUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<StreamReport>>
}
