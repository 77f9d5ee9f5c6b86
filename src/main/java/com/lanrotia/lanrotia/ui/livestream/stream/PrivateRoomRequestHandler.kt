/*
 * Callback that passes each private room request it receives, unchanged, to setPrivateRoom on the
 * activity's view model.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.SetPrivateRoomRequest

class PrivateRoomRequestHandler(
    private val activity: LiveStreamActivity
) : (SetPrivateRoomRequest) -> Unit {
    override fun invoke(privateRoomRequest: SetPrivateRoomRequest) {
        activity.viewModel.setPrivateRoom(privateRoomRequest)
    }
}
