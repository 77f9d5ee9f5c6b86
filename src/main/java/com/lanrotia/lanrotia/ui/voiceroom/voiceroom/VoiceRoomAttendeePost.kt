/*
 * Publishes the voice room attendee list state to the view model's backing LiveData.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.userlist.VoiceRoomAttendeeResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

/** Updates LiveData for voice room attendees list. */
internal fun postVoiceRoomAttendee(
    model: VoiceRoomViewModel,
    state: BaseListUiState<VoiceRoomAttendeeResponse>
) {
    // postValue may be called from any thread; if two posts arrive before the main thread runs,
    // observers see only the later one.
    model._getVoiceRoomAttendee.postValue(state)
}
