/*
 * Holds one Boolean signal in a ViewModel; two methods write it, and observers read it only
 * through the read-only booleanEvent.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EventViewModel: ViewModel() {
    private val _booleanEvent = MutableLiveData<Boolean>()
    // Expose the event using LiveData
    val booleanEvent: LiveData<Boolean>
        get() = _booleanEvent

    fun triggerBooleanEvent(value: Boolean) {
        _booleanEvent.value = value
    }


    /**
     * This does exactly what triggerBooleanEvent does, so observers cannot tell which method
     * fired. LiveData.value may only be set on the main thread.
     */
    fun triggerActivityBooleanEvent(value: Boolean) {
        _booleanEvent.value = value
    }
}
