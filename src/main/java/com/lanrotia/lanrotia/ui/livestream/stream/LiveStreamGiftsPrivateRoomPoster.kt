/*
 * Writes one prepared gift state into the view model's _getStreamGiftsPrivateRoom holder.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal class LiveStreamGiftsPrivateRoomPoster(
    private val viewModel: LiveStreamViewModel,
    private val result: BaseListUiState<StreamGiftResponse>
) {
    fun post() {
        // postValue queues delivery to observers, so the state may arrive after post returns.
        viewModel._getStreamGiftsPrivateRoom.postValue(result)
    }
}
