/*
 * On a match-closed socket event, plays the game animation with the closed message. One callback
 * shows the logo and the other hides the web view and the logo. The event's contents are not read.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.v2.GameSocket

import kotlinx.coroutines.flow.FlowCollector

internal class VoiceChatActivityMatchClosedCollector(private val activity: VoiceChatActivity) :
  FlowCollector<GameSocket> {
    override suspend fun emit(value: GameSocket) {
        activity.playGameAnim(VoiceChatActivityClosedShowLogo(activity),
            VoiceChatActivityClosedHideAll(activity),
            activity.getString(R.string.text_game_match_closed)
        )
    }
}
