/*
 * Asks the shared view model to cancel the current match and hands the result to
 * VideoChatCancelMatchResultHandler.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.response.v2.CancelMatchRequest

class VideoChatCancelMatchClickAction(private val activity: VideoChatActivity) : () -> Unit {
    override fun invoke() {
        // With no matchId set, the request carries 0.
        activity.sharedViewModel.cancel(
            CancelMatchRequest(VideoChatActivity.matchId ?: 0),
            VideoChatCancelMatchResultHandler(activity)
        )
    }
}
