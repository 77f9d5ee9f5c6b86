/*
 * Relays string events to collectors of eventFlow, emitting each one in a coroutine launched on
 * viewModelScope.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StreamEventViewModel : ViewModel(){
    /**
     * Default settings mean no replay and no buffer, so an event sent while nothing collects is
     * dropped.
     */
    private val _eventFlow = MutableSharedFlow<String>()
    val eventFlow: SharedFlow<String> = _eventFlow.asSharedFlow()

    fun sendEvent(event: String) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }
}
