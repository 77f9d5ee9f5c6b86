/*
 * Builds a face-detection request for the current call and sends it through the view model's
 * repository. The request runs in the view model's coroutine scope, so it is cancelled when that
 * view model is cleared, and run() returns without waiting for a reply.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.FaceDetectVideoCallRequest
import com.lanrotia.lanrotia.ui.livestream.stream.getOrZero
import kotlinx.coroutines.launch

internal class FacePositionChangedHandler(
    private val viewModel: AgoraVideoCallViewModel
) {
    fun run() {
        val body = FaceDetectVideoCallRequest()
        body.call_id = VideoChatActivity.calInfo?.callId.getOrZero()
        body.detect = true

        // Detection is reported as off while the local video is muted, and as on otherwise.
        if (viewModel.muteVideoState) {
            body.detect = false
        }
        viewModel.viewModelScope.launch {
            viewModel.repo2.faceDetect(body).collect {
                when (it) {
                    is NetworkResponse.Error -> {}
                    NetworkResponse.Loading -> {}
                    is NetworkResponse.Success -> {}
                }
            }
        }
    }
}
