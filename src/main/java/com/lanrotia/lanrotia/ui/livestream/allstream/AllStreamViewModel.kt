/*
 * Exposes live-stream UI state from two use cases: the list of all streams as LiveData, and two
 * watch results as state flows. Each request method launches a coroutine that collects its use
 * case's flow and maps every NetworkResponse into a BaseListUiState. The watch methods also toggle
 * the shared force-loading flag on loadingStateUtil. Both watch flows are fed by the same use
 * case, so the method a caller invokes decides which flow receives the result. clearAllStates
 * resets all three states to Empty(false).
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.allstream.GetAllStreamResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.domain.getallstreamusecase.GetAllStreamUseCase
import com.lanrotia.lanrotia.domain.watchstreamusecase.WatchStreamUseCase
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.util.LoadingStateUtil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AllStreamViewModel(private val getAllStreamUseCase: GetAllStreamUseCase,
                         private val watchStreamUseCase: WatchStreamUseCase,
                         val loadingStateUtil: LoadingStateUtil
) : ViewModel() {
    private val _getAllStream = MutableLiveData<BaseListUiState<GetAllStreamResponse>>()
    val getAllStream: LiveData<BaseListUiState<GetAllStreamResponse>>
        get() = _getAllStream
    /**
     * Both flows start as Loading, so a collector sees Loading before any request runs; they are
     * public and mutable, so code outside this class can also write them.
     */
    val _watchStream = MutableStateFlow<BaseListUiState<StreamDataResponse>>(BaseListUiState.Loading)
    val _watchCheckStream = MutableStateFlow<BaseListUiState<StreamDataResponse>>(BaseListUiState.Loading)


    /**
     * Typed as SharedFlow but backed by a StateFlow, so a new collector gets the current value at
     * once and equal consecutive values are not emitted again.
     */
    val watchStream: SharedFlow<BaseListUiState<StreamDataResponse>>
        get()= _watchStream
    val watchCheckStream: SharedFlow<BaseListUiState<StreamDataResponse>>
        get()= _watchCheckStream


    fun watchCheckStream(
        streamId: Int?,
        agoraUid:Int? , giftProductId: SendStreamPrvGiftRequest?
    ) {
        // A null streamId skips the request entirely, and _watchCheckStream keeps whatever state
        // it had.
        if (streamId != null) {
            viewModelScope.launch {
                // launchIn starts a separate collecting coroutine in viewModelScope, so the outer
                // launch returns at once. Each call adds another collector, and earlier collectors
                // keep running until the scope is cleared.
                watchStreamUseCase.invoke(streamId,agoraUid,giftProductId).onEach {
                    when (it) {
                        is NetworkResponse.Error -> {
                            loadingStateUtil.loadingStateForce.postValue(false)
                            _watchCheckStream.value = BaseListUiState.Error(it.exception)
                        }

                        NetworkResponse.Loading -> {
                            loadingStateUtil.loadingStateForce.postValue(true)
                            _watchCheckStream.value =BaseListUiState.Loading
                        }

                        is NetworkResponse.Success -> {
                            loadingStateUtil.loadingStateForce.postValue(false)
                            _watchCheckStream.value = BaseListUiState.Success(it.result)
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    fun watchStream(
        streamId: Int?,
        agoraUid:Int? , giftProductId: SendStreamPrvGiftRequest?
    ) {

            // Unlike watchCheckStream, there is no null check here, so a null streamId is passed
            // to the use case as it is.
            viewModelScope.launch {
                watchStreamUseCase.invoke(streamId,agoraUid,giftProductId).onEach {
                    when (it) {
                        is NetworkResponse.Error -> {
                            loadingStateUtil.loadingStateForce.postValue(false)
                            _watchStream.value = BaseListUiState.Error(it.exception)
                        }

                        NetworkResponse.Loading -> {
                            loadingStateUtil.loadingStateForce.postValue(true)
                            _watchStream.value =BaseListUiState.Loading
                        }

                        is NetworkResponse.Success -> {
                            loadingStateUtil.loadingStateForce.postValue(false)
                            _watchStream.value = BaseListUiState.Success(it.result)
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }


    fun getAllStream(){
        viewModelScope.launch {
            getAllStreamUseCase.invoke().onEach {
                when(it){
                    is NetworkResponse.Error -> {
                        // If the exception is null, let yields null and null itself is posted, so
                        // observers must allow a null state. postValue delivers on the main thread
                        // later, and rapid posts can collapse so that only the last one is seen.
                        _getAllStream.postValue(it.exception?.let {it1-> BaseListUiState.Error(it1)})

                    }
                    is NetworkResponse.Loading -> {
                        _getAllStream.postValue(BaseListUiState.Loading)

                    }
                    is NetworkResponse.Success -> {
                        // A null result likewise posts null instead of Success.
                        _getAllStream.postValue(it.result?.let {it1-> BaseListUiState.Success(it1)})

                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun clearAllStates() {
        // Setting value directly requires the main thread. A postValue still pending from
        // getAllStream can arrive after this line and overwrite Empty.
        _getAllStream.value = BaseListUiState.Empty(false)
        _watchStream.value = BaseListUiState.Empty(false)
        _watchCheckStream.value = BaseListUiState.Empty(false)
    }
}
