/*
 * Fetches gift lists (open, premium and private-room) and starts a stream, exposing each outcome
 * to the UI as LiveData of BaseListUiState. Each public method starts a coroutine that collects a
 * Flow of NetworkResponse, maps Loading, Error and Success to the matching UI state and posts it
 * to its own private MutableLiveData, which observers read through a read-only getter. The methods
 * share no state beyond viewModelScope and may be called in any order. Each call starts a new
 * collector, so calling one twice leaves two collectors posting to the same LiveData.
 */
package com.lanrotia.lanrotia.ui.livestream.open_live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.goals.GoalsResponse
import com.lanrotia.lanrotia.domain.getopenstreamgiftusecase.GetOpenStreamGiftsUseCase
import com.lanrotia.lanrotia.domain.getstreamgiftusecase.GetStreamGiftsPrivateRoomUseCase
import com.lanrotia.lanrotia.domain.getstreamgoalusecase.GetStreamGoalUseCase
import com.lanrotia.lanrotia.domain.startstreamusecase.StartStreamUseCase
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.util.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OpenLiveStreamViewModel(
    private val startStreamUseCase: StartStreamUseCase,
    private val getStreamGoalUseCase: GetStreamGoalUseCase,
    private val getOpenStreamGiftsUseCase: GetOpenStreamGiftsUseCase,
    private val getStreamGiftsPrivateRoomUseCase: GetStreamGiftsPrivateRoomUseCase,
    val userManager: UserManager,
    private val repository: StreamingRepository
) : ViewModel() {

    /**
     * Holds the latest state of the start-stream request. It is written only by startStream and
     * read through the startStream getter.
     */
    private val _startStream = MutableLiveData<BaseListUiState<StreamDataResponse>>()

    private val _getStreamGoals = MutableLiveData<BaseListUiState<GoalsResponse>>()

    private val _getStreamGifts = MutableLiveData<BaseListUiState<StreamGiftResponse>>()


    private val _getStreamGiftsPrivateRoom = MutableLiveData<BaseListUiState<StreamGiftResponse>>()
    /**
     * Exposed as LiveData so only this ViewModel can post new states.
     */
    val startStream: LiveData<BaseListUiState<StreamDataResponse>>
        get() = _startStream
    val getStreamGoals: LiveData<BaseListUiState<GoalsResponse>>
        get() = _getStreamGoals

     val getStreamGifts: LiveData<BaseListUiState<StreamGiftResponse>>
         get() = _getStreamGifts

    val getStreamGiftsPrivateRoom: LiveData<BaseListUiState<StreamGiftResponse>>
        get() = _getStreamGiftsPrivateRoom

    private val _getStreamPremiumGifts = MutableLiveData<BaseListUiState<StreamGiftResponse>>()
    val getStreamPremiumGifts: LiveData<BaseListUiState<StreamGiftResponse>>
        get() = _getStreamPremiumGifts

    /**
     * The outer launch only starts the collector with launchIn and then returns. Collection runs
     * in viewModelScope until the flow completes or the ViewModel is cleared.
     */
    fun getStreamGifts() {
        viewModelScope.launch {
            getOpenStreamGiftsUseCase().onEach {
                when(it){
                  is  NetworkResponse.Error ->{
                       _getStreamGifts.postValue(BaseListUiState.Error(it.exception))
                  }
                   NetworkResponse.Loading -> {
                       _getStreamGifts.postValue(BaseListUiState.Loading)
                  }
                    is NetworkResponse.Success -> {
                        // When result is null, let yields null, so observers receive a null state
                        // rather than Success.
                        _getStreamGifts.postValue(it.result?.let { it1 -> BaseListUiState.Success(it1) })
                  }
              }

            }.launchIn(viewModelScope)
        }
    }

    fun getStreamPremiumGifts() {
        viewModelScope.launch {
            // Unlike the other gift lists, premium gifts come straight from the repository rather
            // than through a use case.
            repository.premiumGifts().onEach {
                when(it){
                    is  NetworkResponse.Error ->{
                        _getStreamPremiumGifts.postValue(BaseListUiState.Error(it.exception))
                    }
                    NetworkResponse.Loading -> {
                        _getStreamPremiumGifts.postValue(BaseListUiState.Loading)
                    }
                    is NetworkResponse.Success -> {
                        _getStreamPremiumGifts.postValue(it.result?.let { it1 -> BaseListUiState.Success(it1) })
                    }
                }

            }.launchIn(viewModelScope)
        }
    }

    /**
     * The request is passed unchanged to the use case. Every emission, Loading first if the flow
     * sends one, replaces the value in startStream.
     */
    fun startStream(startStreamRequest: StreamGoalsRequest) {
        viewModelScope.launch {
            startStreamUseCase(startStreamRequest).onEach {
                when(it){
                    is  NetworkResponse.Error ->{
                        // When exception is null, this posts null instead of an Error state, so
                        // observers must accept a null value here too.
                        _startStream.postValue(it.exception?.let { it1 ->
                            BaseListUiState.Error(
                                it1
                            )
                        })
                    }
                    NetworkResponse.Loading -> {
                        _startStream.postValue(BaseListUiState.Loading)
                    }
                    is NetworkResponse.Success -> {
                        _startStream.postValue(it.result?.let { it1 -> BaseListUiState.Success(it1) })
                    }
                }

            }.launchIn(viewModelScope)
        }
    }


    fun getStreamGiftsPrivateRoom() {
        // Runs on Dispatchers.IO. launchIn(this) starts the collector as a child of this
        // coroutine, so it keeps the IO dispatcher and is cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            getStreamGiftsPrivateRoomUseCase().onEach {
                // The UI state is built first and then posted in one step, instead of posting from
                // each branch.
                val state =  when (it) {
                    is NetworkResponse.Error -> {
                        BaseListUiState.Error(it.exception)
                    }

                    NetworkResponse.Loading -> {
                        BaseListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        // Unlike the other methods, result is wrapped without a null check, so a
                        // null result still becomes a Success state.
                        BaseListUiState.Success(it.result)
                    }
                }
                // The post is done from the main dispatcher. postValue still hands the value to
                // the main thread, and observers receive only the latest value if several arrive
                // before it is delivered.
                withContext(Dispatchers.Main) {

                   _getStreamGiftsPrivateRoom.postValue(state)
                }
            }.launchIn(this)
        }
    }

}
