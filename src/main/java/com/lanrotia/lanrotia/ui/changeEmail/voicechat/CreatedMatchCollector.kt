/*
 * Reacts to a created-match response by marking this side as the creator, storing the match id in
 * shared companion state, and then joining that match.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.response.v2.GameResponse
import com.lanrotia.lanrotia.data.response.v2.JoinGameRequest

import kotlinx.coroutines.flow.FlowCollector

internal class CreatedMatchCollector(private val activity: VideoChatActivity) : FlowCollector<GameResponse?> {
    override suspend fun emit(value: GameResponse?) {
        VideoChatActivity.Companion.created = true
        // A null response still sets created, leaves matchId null and skips the join.
        VideoChatActivity.Companion.matchId = value?.body?.matchId

        value?.let { v ->
            activity.sharedViewModel.joinMatch(
                JoinGameRequest("backgammon", v.body.matchId)
            )
        }
    }
}
