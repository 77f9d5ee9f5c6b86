/*
 * A stateless singleton collector for face-detection response flows. It matches every emitted
 * state, including a Success with a null result, and acts on none of them.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.v2.FaceDetectResponse
import kotlinx.coroutines.flow.FlowCollector

internal object MuteVideoCallVideoCollector : FlowCollector<NetworkResponse<FaceDetectResponse?>> {
    override suspend fun emit(value: NetworkResponse<FaceDetectResponse?>) {
        when (value) {
            is NetworkResponse.Error -> {}
            NetworkResponse.Loading -> {}
            is NetworkResponse.Success -> {}
        }
    }
}
