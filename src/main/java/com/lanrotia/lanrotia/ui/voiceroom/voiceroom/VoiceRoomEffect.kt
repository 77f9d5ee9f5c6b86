/*
 * ViewModel that keeps the latest one-shot UI effect and the latest UI state as read-only
 * StateFlows, both starting at Idle. The handle methods overwrite the value, and because StateFlow
 * drops equal values, posting the same effect twice in a row reaches collectors only once.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VoiceRoomEffect:ViewModel() {
    private val _uiEffect = MutableStateFlow<VoiceRoomUiEffect>(VoiceRoomUiEffect.Idle)
    val uiEffect: StateFlow<VoiceRoomUiEffect> = _uiEffect.asStateFlow()

    private val _uiState = MutableStateFlow<VoiceRoomUiState>(VoiceRoomUiState.Idle)
    val uiState: StateFlow<VoiceRoomUiState> = _uiState.asStateFlow()


    fun handleUiEffect(effect: VoiceRoomUiEffect) {
        _uiEffect.value = effect
    }

    fun handleUiState(uiState: VoiceRoomUiState) {
        _uiState.value = uiState
    }
}
