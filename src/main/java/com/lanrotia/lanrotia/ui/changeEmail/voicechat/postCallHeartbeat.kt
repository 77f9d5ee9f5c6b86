/*
 * Publishes a call heartbeat state to _callHearthBeat with postValue, which hands it to observers
 * on the main thread.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal fun AgoraVideoCallViewModel.postCallHeartbeat(result: BaseListUiState<CallResponse>) {
    _callHearthBeat.postValue(result)
}
