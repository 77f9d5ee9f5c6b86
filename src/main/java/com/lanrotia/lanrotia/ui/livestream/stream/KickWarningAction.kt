/*
 * Shows a warning dialog about removing a relayed user from the stream, with a callback that ends
 * the relay and kicks that user.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.livestream.dto.RelayedUser
import com.lanrotia.lanrotia.util.dialogextensions.kickWarningStreamerDialog

class KickWarningAction(
    private val activity: LiveStreamActivity,
    private val relayedUser: RelayedUser
) : () -> Unit {
    override fun invoke() {
        val kickFromStreamTitle = activity.getString(R.string.text_kick_from_stream_title)
        val kickFromStream = activity.getString(R.string.text_kick_from_stream_desc, relayedUser.userName)
            activity.kickWarningStreamerDialog(
                kickFromStreamTitle,
                kickFromStream,
                {
                    // Runs only when the dialog calls it: the media relay stops first, then the
                    // user is kicked by uuid and the stream relay stops with 3.
                    activity.agoraEngineViewModel.stopMediaRelay()
                    activity.viewModel.kickUser(relayedUser.uuid)
                    activity.viewModel.stopStreamRelay(3)
                })
    }
}
