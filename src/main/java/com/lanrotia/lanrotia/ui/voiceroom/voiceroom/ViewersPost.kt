/*
 * Pushes a finished viewer-list state into _allViewers through postValue, so any thread can call
 * it.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal fun VoiceRoomViewModel.postViewers(result: BaseListUiState<StreamUserResponse>) {
    _allViewers.postValue(result)
}
