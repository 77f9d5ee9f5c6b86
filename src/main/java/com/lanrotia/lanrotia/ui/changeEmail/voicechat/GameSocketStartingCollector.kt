/*
 * Handles a game-starting socket event. It marks this side as not the creator, stores the event's
 * match id, shows a starting notice and then joins that match.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.v2.GameSocket
import com.lanrotia.lanrotia.data.response.v2.JoinGameRequest
import com.lanrotia.lanrotia.util.dialogextensions.startedGameRequest

import kotlinx.coroutines.flow.FlowCollector

internal class GameSocketStartingCollector(private val activity: VideoChatActivity) : FlowCollector<GameSocket>  {
    override suspend fun emit(value: GameSocket) {
        // MatchEndCollector reads this flag to decide whether this side also sends the end-match
        // request.
        VideoChatActivity.Companion.created = false
        VideoChatActivity.Companion.matchId = value.matchId

        activity.startedGameRequest(activity.getString(R.string.text_game_starting))

        activity.sharedViewModel.joinMatch(
            JoinGameRequest("backgammon", value.matchId)
        )
    }
}
