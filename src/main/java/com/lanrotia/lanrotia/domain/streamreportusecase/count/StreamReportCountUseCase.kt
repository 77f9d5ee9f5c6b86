/*
 * Declares a parameterless suspending operator invoke that returns a flow of network-wrapped
 * stream reports for the count.
 */
package com.lanrotia.lanrotia.domain.streamreportusecase.count

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import kotlinx.coroutines.flow.Flow

interface StreamReportCountUseCase {
    suspend operator fun invoke(): Flow<NetworkResponse<StreamReport>>
}
