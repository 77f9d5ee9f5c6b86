/*
 * Handles a cancel result by playing the match-canceled animation on the UI thread, with
 * VideoChatCancelMatchAction as its second callback; the message itself is ignored.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R

class VideoChatCancelMatchResultHandler(private val activity: VideoChatActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.runOnUiThread {
            activity.binding.callComponent.playGameAnim(
                VideoChatCancelMatchNoOpAction,
                VideoChatCancelMatchAction(activity), activity.getString(R.string.text_game_match_canceled)
            )
        }
    }
}
