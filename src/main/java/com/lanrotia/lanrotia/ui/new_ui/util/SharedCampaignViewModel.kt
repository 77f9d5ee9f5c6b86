/*
 * Relays campaign purchase signals as Booleans to collectors of campaignBuy, emitting each one in
 * the ViewModel's scope.
 */
package com.lanrotia.lanrotia.ui.new_ui.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SharedCampaignViewModel : ViewModel() {
    /**
     * With no replay, a value emitted while nothing collects is lost.
     */
    private val _campaignBuy = MutableSharedFlow<Boolean>()
    val campaignBuy: SharedFlow<Boolean> = _campaignBuy

    fun campaignBuy(value: Boolean) {
        viewModelScope.launch {
            _campaignBuy.emit(value)
        }
    }
}
