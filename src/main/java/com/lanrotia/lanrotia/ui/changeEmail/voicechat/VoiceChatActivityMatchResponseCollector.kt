/*
 * Handles the game-creation response by setting created to true, storing the match id and then
 * joining that match.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.response.v2.GameResponse
import com.lanrotia.lanrotia.data.response.v2.JoinGameRequest

import kotlinx.coroutines.flow.FlowCollector

internal class VoiceChatActivityMatchResponseCollector(private val activity: VoiceChatActivity) :
  FlowCollector<GameResponse?> {
    override suspend fun emit(value: GameResponse?) {
        // Both assignments run even for a null response: the flag becomes true and matchId becomes
        // null, but no join is sent.
        VoiceChatActivity.created = true
        VoiceChatActivity.matchId = value?.body?.matchId
        value?.apply {
            activity.sharedViewModel.joinMatch(JoinGameRequest("backgammon", this.body.matchId))
        }
    }
}
