/*
 * Loads the gifters of a stream and the streaming info of a channel, and exposes each as LiveData
 * of a UI state. Each public function starts a coroutine that collects a use-case flow and maps
 * its Loading, Error and Success emissions to the matching state through postValue. The two loads
 * share no state and can be called in any order. A screen observes getGifters and streamingInfo
 * and calls the functions of the same names to fill them.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.SeeGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.streaminginfo.StreamingInfoResponse
import com.lanrotia.lanrotia.domain.getstreamgifters.GetStreamGiftersUseCase
import com.lanrotia.lanrotia.domain.getstreaminginfousecase.GetStreamingInfoUseCase
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.BaseUiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EndOfStreamViewModel(
    private val getStreamGiftersUseCase: GetStreamGiftersUseCase,
    private val getStreamingInfoUseCase: GetStreamingInfoUseCase
) : ViewModel() {
    /**
     * Only this class posts to this backing state; observers read it through getGifters.
     */
    private val _getGifters = MutableLiveData<BaseListUiState<SeeGiftResponse>>()
    val getGifters: LiveData<BaseListUiState<SeeGiftResponse>>
        get() = _getGifters

    fun getGifters(streamId:String,publisher:String) {
        viewModelScope.launch {
            // The flow is collected with launchIn in viewModelScope, so collection stops when the
            // ViewModel is cleared. Every call starts a further collection alongside any earlier
            // ones.
            getStreamGiftersUseCase.invoke(streamId,publisher).onEach {
                when (it) {
                    is NetworkResponse.Error -> {
                        _getGifters.postValue(
                            BaseListUiState.Error(
                                it.exception
                            )
                        )
                    }
                    // Loading has no payload, so it is matched as a single object rather than by
                    // type.
                    NetworkResponse.Loading -> {
                        _getGifters.postValue(BaseListUiState.Loading)
                    }
                    is NetworkResponse.Success -> {
                        _getGifters.postValue(
                            BaseListUiState.Success(
                                it.result
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }


    /**
     * The payload type is nullable, but the Success branch below only wraps non-null results.
     */
    private val _streamingInfo = MutableLiveData<BaseUiState< StreamingInfoResponse?>>()
    val streamingInfo: LiveData<BaseUiState< StreamingInfoResponse?>>
        get() = _streamingInfo

    /**
     * channelId may be null and is passed to the use case unchanged.
     */
    fun streamingInfo(
        channelId: Int?,
    ) {
        viewModelScope.launch {
            getStreamingInfoUseCase.invoke(channelId).onEach {
                when (it) {
                    is NetworkResponse.Error -> {
                        _streamingInfo.postValue(
                            BaseUiState.Error(
                                it.exception
                            )
                        )
                    }
                    NetworkResponse.Loading -> {
                        _streamingInfo.postValue(BaseUiState.Loading)
                    }
                    is NetworkResponse.Success -> {
                        // If the result is null, the let yields null and null itself is posted, so
                        // observers get a null state instead of a Success.
                        _streamingInfo.postValue(
                            it.result?.let { it1 ->
                                BaseUiState.Success(
                                    it1
                                )
                            }
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }
}
