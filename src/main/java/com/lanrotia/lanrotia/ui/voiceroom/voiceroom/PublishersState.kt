/*
 * Posts an already-built publishers list state to the view model, with no response mapping or
 * dispatcher switch.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal fun postAllPublishers(
    viewModel: VoiceRoomViewModel,
    result: BaseListUiState<StreamUserResponse>
) {
    viewModel._getAllPublishers.postValue(result)
}
