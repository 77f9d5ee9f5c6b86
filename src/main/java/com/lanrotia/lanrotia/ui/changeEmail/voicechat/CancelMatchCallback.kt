/*
 * Cancels the current match through the shared view model and, once that answers, plays the game
 * animation with the match-canceled text.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.v2.CancelMatchRequest

class CancelMatchCallback(
    private val activity: VoiceChatActivity,
): OnVoidCallback {
    override fun invoke() {
        // A missing matchId is sent as 0.
        activity.sharedViewModel.cancel(CancelMatchRequest(VoiceChatActivity.matchId ?: 0)) {
            // View changes go through runOnUiThread, so they run on the main thread whichever
            // thread calls back.
            activity.runOnUiThread {
                activity.playGameAnim(
                    onAnimationEnd = {
                        activity.visibleGameLogo(true)
                    },
                    onPlayGame = {
                        activity.showWebView(false)
                        activity.visibleGameLogo(false)
                    },
                    animText = activity.getString(R.string.text_game_match_canceled),
                )
            }
        }
    }
}
