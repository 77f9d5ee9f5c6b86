/*
 * Shows the match result when an end-match event arrives and ignores null events. The shared
 * created flag, set when a match is created or started, picks the path. Both paths play the same
 * winner or loser message. Only the creator path also sends an end-match request with the stored
 * match id, winner flag and score.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.v2.EndMatchRequest
import com.lanrotia.lanrotia.data.response.v2.EndMatchRequestEvent

import kotlinx.coroutines.flow.FlowCollector

internal class MatchEndCollector(private val activity: VideoChatActivity) : FlowCollector<EndMatchRequestEvent?> {
    override suspend fun emit(value: EndMatchRequestEvent?) {
        if (value != null) {
            // Only the side that created the match reports its end
            if (VideoChatActivity.Companion.created == false) {

                activity.binding.callComponent.playGameAnim(
                    MatchEndWinnerNoop,
                    MatchEndWinnerDismiss(activity),
                    activity.getString(
                        if (value.winner) R.string.text_game_winner else R.string.text_game_loser
                    )
                )


            } else {
                // A created flag that is true or null takes this branch.
                activity.binding.callComponent.playGameAnim(
                    MatchEndLoserNoop,
                    MatchEndLoserDismiss(activity),
                    activity.getString(
                        if (value.winner) R.string.text_game_winner else R.string.text_game_loser
                    )
                )
                // A missing stored matchId is sent as 0, and the game name matches the one used
                // when joining.
                activity.sharedViewModel.endMatch(
                    EndMatchRequest(
                        VideoChatActivity.Companion.matchId ?: 0,
                        value.winner,
                        value.score,
                        "backgammon"
                    )
                )

            }
        }

    }
}
