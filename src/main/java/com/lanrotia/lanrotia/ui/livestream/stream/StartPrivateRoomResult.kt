/*
 * Posts a ready-made private room start state to _startPrivateRoom directly, without switching to
 * the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.StartPrivateRoomResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal suspend fun LiveStreamViewModel.postStartPrivateRoomResult(result: BaseListUiState<StartPrivateRoomResponse>) {
    _startPrivateRoom.postValue(result)
}
