/*
 * Publishes a be-publisher UI state to the view model's backing LiveData for its observers.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.BePublisher
import com.lanrotia.lanrotia.ui.base.BaseListUiState

/** Updates LiveData for be publisher. */
internal fun postBePublisher(
    model: VoiceRoomViewModel,
    state: BaseListUiState<BePublisher>
) {
    model._bePublisher.postValue(state)
}
