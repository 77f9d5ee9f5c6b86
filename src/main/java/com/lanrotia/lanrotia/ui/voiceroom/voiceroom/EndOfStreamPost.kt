/*
 * Publishes an end-of-stream UI state to the view model's backing LiveData for its observers.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.EndOfStream
import com.lanrotia.lanrotia.ui.base.BaseListUiState

/** Updates LiveData for end of stream. */
internal fun postEndOfStream(
    model: VoiceRoomViewModel,
    state: BaseListUiState<EndOfStream>
) {
    model._endOfStream.postValue(state)
}
