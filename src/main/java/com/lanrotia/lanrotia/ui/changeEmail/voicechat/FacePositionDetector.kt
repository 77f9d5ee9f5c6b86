/*
 * Sends a face-detection request that was built elsewhere through the view model's repository.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.FaceDetectVideoCallRequest

internal class FacePositionDetector(
    private val viewModel: AgoraVideoCallViewModel,
    private val body: FaceDetectVideoCallRequest
) {
    suspend fun detect() {
        // Being a suspend call, this suspends until the flow completes, in whatever scope the
        // caller provides. Each emitted state is matched but changes nothing.
        viewModel.repo2.faceDetect(body).collect {
            when (it) {
                is NetworkResponse.Error -> {}
                NetworkResponse.Loading -> {}
                is NetworkResponse.Success -> {}
            }
        }
    }
}
