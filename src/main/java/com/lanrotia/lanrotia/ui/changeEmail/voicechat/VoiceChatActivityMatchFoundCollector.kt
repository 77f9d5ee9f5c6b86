/*
 * When a match is found, stores its id, shows the starting message and joins that backgammon
 * match.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.v2.GameSocket
import com.lanrotia.lanrotia.data.response.v2.JoinGameRequest
import com.lanrotia.lanrotia.util.dialogextensions.startedGameRequest

import kotlinx.coroutines.flow.FlowCollector

internal class VoiceChatActivityMatchFoundCollector(private val activity: VoiceChatActivity) :
  FlowCollector<GameSocket> {
    override suspend fun emit(value: GameSocket) {
        // Setting created to false makes the end-match collector only animate, without calling
        // endMatch.
        VoiceChatActivity.created = false
        VoiceChatActivity.matchId = value.matchId
        activity.startedGameRequest(activity.getString(R.string.text_game_starting))
        activity.sharedViewModel.joinMatch(JoinGameRequest("backgammon", value.matchId))
    }
}
