/*
 * Publishes an add-publisher UI state to the view model's backing LiveData so that its observers
 * receive it.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

/** Updates LiveData for add publisher. */
internal fun postAddPublisher(
    model: VoiceRoomViewModel,
    state: BaseListUiState<StreamResponse>
) {
    model._addPublisher.postValue(state)
}
