/*
 * Holds face-detection state for a screen: a boolean flag the UI sets directly and the result of
 * sending a face to the repository. sendFace collects the repository's flow in viewModelScope and
 * maps each NetworkResponse onto the BaseListUiState exposed as faceDetect.
 */
package com.lanrotia.lanrotia.ui.facedetect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.v2.FaceDetectRequest
import com.lanrotia.lanrotia.data.response.v2.FaceDetectResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FaceDetectViewModel(private val allRepositoryContract: AllRepositoryContract) : ViewModel() {


    /**
     * Starts false and changes only through updateFaceDetection.
     */
    private val _isFaceDetected = MutableStateFlow(false)
    val isFaceDetected: StateFlow<Boolean> = _isFaceDetected

    fun updateFaceDetection(isDetected: Boolean) {
        _isFaceDetected.value = isDetected
    }
    /**
     * Starts as Loading, so observers see Loading before any request is sent.
     */
    private val _faceDetect =
        MutableStateFlow<BaseListUiState<FaceDetectResponse>>(BaseListUiState.Loading)
    val faceDetect: StateFlow<BaseListUiState<FaceDetectResponse>> get() = _faceDetect

    fun sendFace(request:FaceDetectRequest){
        // Each call launches its own collection, cancelled along with viewModelScope; overlapping
        // calls all write to the same state.
        viewModelScope.launch {
            allRepositoryContract.sendFace(request).collect(
                object : FlowCollector<NetworkResponse<FaceDetectResponse>> {
                override suspend fun emit(value: NetworkResponse<FaceDetectResponse>) {


                    // Error, Loading and Success each map to the matching UI state; any other
                    // response leaves the state unchanged.
                    if (value is NetworkResponse.Error) {
                        _faceDetect.value = BaseListUiState.Error(value.exception)
                    } else if (value is NetworkResponse.Loading) {
                        _faceDetect.value = BaseListUiState.Loading
                    } else if (value is NetworkResponse.Success) {
                        _faceDetect.value = BaseListUiState.Success(value.result)
                    }

                }
            })

        }

    }
}
