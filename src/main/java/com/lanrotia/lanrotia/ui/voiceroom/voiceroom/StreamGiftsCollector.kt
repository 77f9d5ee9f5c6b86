/*
 * Turns each gift-list network response into a BaseListUiState and posts it to
 * _getVoiceStreamGifts with no dispatcher switch, because LiveData.postValue can be called from
 * any thread.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal fun VoiceRoomViewModel.streamGiftsCollector(
    response: NetworkResponse<StreamGiftResponse>
) {
    // A Success whose result is null posts null, not a Success state.
    when (response) {
        is NetworkResponse.Error -> _getVoiceStreamGifts.postValue(
            BaseListUiState.Error(
                response.exception
            )
        )

        NetworkResponse.Loading -> _getVoiceStreamGifts.postValue(
            BaseListUiState.Loading
        )

        is NetworkResponse.Success -> _getVoiceStreamGifts.postValue(
            response.result?.let { BaseListUiState.Success(it) })
    }
}
