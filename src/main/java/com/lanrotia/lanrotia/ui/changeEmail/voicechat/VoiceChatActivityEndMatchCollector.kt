/*
 * Reacts to an end-of-match event by playing the game animation with a winner or loser message,
 * picked from the event's winner flag. A null event does nothing. The shared
 * VoiceChatActivity.created flag chooses the branch. When it is false, only the animation plays.
 * When it is true, as the match-response collector sets it, the result is also reported through
 * sharedViewModel.endMatch. Both branches pass callbacks that act the same way: one shows the logo
 * and the other hides the web view.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.v2.EndMatchRequest
import com.lanrotia.lanrotia.data.response.v2.EndMatchRequestEvent

import kotlinx.coroutines.flow.FlowCollector

internal class VoiceChatActivityEndMatchCollector(private val activity: VoiceChatActivity) :
  FlowCollector<EndMatchRequestEvent?> {
    override suspend fun emit(value: EndMatchRequestEvent?) {
        value?.apply {
            if (VoiceChatActivity.created == false) {
                activity.playGameAnim(VoiceChatActivityEndFirstShowLogo(activity),
                    VoiceChatActivityEndFirstHideWebView(activity),
                    activity.getString(
                        if (this.winner)
                            R.string.text_game_winner
                        else R.string.text_game_loser
                    )
                )
            } else {
                activity.playGameAnim(VoiceChatActivityEndRepeatShowLogo(activity),
                    VoiceChatActivityEndRepeatHideWebView(activity),
                    activity.getString(
                        if (this.winner)
                            R.string.text_game_winner
                        else R.string.text_game_loser
                    )
                )
                // Only reached when created is true. A missing matchId is sent as 0, so a null id
                // with winner true gives EndMatchRequest(0, true, score, "backgammon").
                activity.sharedViewModel.endMatch(
                    EndMatchRequest(
                        VoiceChatActivity.matchId ?: 0,
                        this.winner,
                        this.score,
                        "backgammon"
                    )
                )
            }
        }
    }
}
