/*
 * Turns each emitted network result for the selfie setting into a callback: an error hands its
 * message to isSendFaceError, a success hands show_selfie to isSendFace, and loading is ignored.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.ShowFaceResponse
import kotlinx.coroutines.flow.FlowCollector

internal class IsSendFaceCollector(
    private val isSendFaceError: (message: String?) -> Unit,
    private val isSendFace: (Boolean?) -> Unit
) : FlowCollector<NetworkResponse<ShowFaceResponse>> {
    override suspend fun emit(value: NetworkResponse<ShowFaceResponse>) {
        when (value) {
            is NetworkResponse.Error -> {
                isSendFaceError.invoke(value.message)
            }

            NetworkResponse.Loading -> {

            }

            is NetworkResponse.Success -> {
                // Passes null when the result, its body or show_selfie is missing.
                isSendFace.invoke(value.result?.body?.let { it.show_selfie })
            }
        }
    }
}
