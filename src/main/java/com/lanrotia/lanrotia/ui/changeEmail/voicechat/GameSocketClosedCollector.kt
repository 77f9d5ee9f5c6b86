/*
 * When the game socket reports that the match is closed, plays the closed-match animation with its
 * message, passing a no-op and a callback that hides the web view and restores the game logo.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.v2.GameSocket

import kotlinx.coroutines.flow.FlowCollector

internal class GameSocketClosedCollector(private val activity: VideoChatActivity) : FlowCollector<GameSocket> {
    override suspend fun emit(value: GameSocket) {
        activity.binding.callComponent.playGameAnim(
            MatchClosedNoop,
            MatchClosedDismiss(activity),
            activity.getString(R.string.text_game_match_closed)
        )
    }
}
