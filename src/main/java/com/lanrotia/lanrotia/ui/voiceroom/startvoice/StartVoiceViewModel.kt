/*
 * Drives the start-voice screen by turning two repository flows, the room's gift list and the
 * start-room call, into UI states on two LiveData streams. Each public call collects one
 * repository flow and maps its Loading, Error and Success responses to the matching
 * BaseListUiState. Each state is posted with postValue, which accepts emissions from a background
 * thread. Collection runs in viewModelScope and stops when the ViewModel is cleared.
 */
package com.lanrotia.lanrotia.ui.voiceroom.startvoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.requests.livestream.VoiceRoomGoalsRequest
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StartVoiceViewModel (
    private val repository: StreamingRepository
) : ViewModel() {

    private val _getStreamGifts = MutableLiveData<BaseListUiState<StreamGiftResponse>>()
    val getStreamGifts: LiveData<BaseListUiState<StreamGiftResponse>> = _getStreamGifts
    private val _startStream = MutableLiveData<BaseListUiState<StreamResponse>>()
    val startStream: LiveData<BaseListUiState<StreamResponse>> = _startStream

    fun getStreamGifts() {
        // The outer launch only starts the collector, because launchIn already launches in
        // viewModelScope. Calling this again starts another collection that posts to the same
        // LiveData.
        viewModelScope.launch {
            repository.getVoiceRoomGifts().onEach {
                // Any response other than these three cases leaves the current state unchanged.
                when (it) {
                    is NetworkResponse.Error -> {
                        this@StartVoiceViewModel._getStreamGifts.postValue(
                            BaseListUiState.Error(
                                it.exception
                            )
                        )
                    }

                    NetworkResponse.Loading -> {
                        _getStreamGifts.postValue(BaseListUiState.Loading)
                    }

                    is NetworkResponse.Success -> {
                        // A null result posts null instead of a Success, so observers may receive
                        // null.
                        _getStreamGifts.postValue(it.result?.let { it1 -> BaseListUiState.Success(it1) })
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    fun startStream(startStreamRequest: VoiceRoomGoalsRequest) {
        viewModelScope.launch {
            repository.startVoiceRoom(startStreamRequest).onEach {
                when (it) {
                    is NetworkResponse.Error -> {
                        // A null exception posts null rather than an Error state.
                        this@StartVoiceViewModel._startStream.postValue(
                            it.exception?.let { it1 ->
                                BaseListUiState.Error(
                                    it1
                                )
                            }
                        )
                    }

                    NetworkResponse.Loading -> {
                        _startStream.postValue(BaseListUiState.Loading)
                    }

                    is NetworkResponse.Success -> {
                        // Passes the result through as it is, without the null check used for
                        // gifts.
                        _startStream.postValue(BaseListUiState.Success(it.result))
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)

        }
    }
}
