/*
 * Callback that asks the activity's view model to start a private room.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

class StartPrivateRoomAction(
    private val activity: LiveStreamActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.startPrivateRoom()
    }
}
