/*
 * Loads events through the repository's REST interface and exposes the outcome in two forms: a
 * StateFlow that moves through Loading, Success and Error, and a Compose snapshot list of the
 * items. Construction starts a fetch of offset 0 and limit 100. Each call first sets Loading, then
 * the Retrofit callback either replaces the list and reports Success or reports an Error.
 */
package com.lanrotia.lanrotia.ui.new_ui.event

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.response.event.Body
import com.lanrotia.lanrotia.data.response.event.EventResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class EventViewModel(private val allRepository2: AllRepository2) : ViewModel() {
    private val _getAllEventUiState: MutableStateFlow<BaseListUiState<List<Body>>> =
        MutableStateFlow(BaseListUiState.Loading)
    val getAllEventUiState: StateFlow<BaseListUiState<List<Body>>> = _getAllEventUiState

    /**
     * A snapshot list makes composables that read event recompose when it changes, and the public
     * getter exposes it as a read-only List.
     */
    private val _event = mutableStateListOf<Body>()
    val event: List<Body>
        get() = _event

fun getAllEvent(offset: Int, limit: Int) {
        _getAllEventUiState.value = BaseListUiState.Loading
        allRepository2.restInterface.getAllEvent(offset, limit).enqueue(object : Callback<EventResponse> {
            override fun onResponse(
                call: Call<EventResponse>,
                response: Response<EventResponse>) {
                if (response.isSuccessful) {
                    val providerResponse = response.body()
                    providerResponse?.let {
                        // A null item list leaves the earlier items in place, yet Success is still
                        // emitted, carrying that null.
                        if(it.body != null) {
                            _event.clear()
                            _event.addAll(it.body)
                        }
                        _getAllEventUiState.value = BaseListUiState.Success(it.body)
                    } ?: run {
                        _getAllEventUiState.value = BaseListUiState.Error(HttpException(response))
                    }
                } else {
                    _getAllEventUiState.value = BaseListUiState.Error(HttpException(response))
                }
            }

            // The throwable's message goes to the token check, and a null message becomes the
            // string "null". Only the notTokenProblem branch sets the state here.
            override fun onFailure(call: Call<EventResponse>, t: Throwable) {
                allRepository2.checkTokenExpire(
                    error = t.message.toString(),
                    notTokenProblem = {
                        _getAllEventUiState.value = BaseListUiState.Error(null)
                    }
                )
            }
        })
    }

    init {
        // The first 100 events are requested as soon as the view model is created.
        getAllEvent(0, 100)
    }

}
