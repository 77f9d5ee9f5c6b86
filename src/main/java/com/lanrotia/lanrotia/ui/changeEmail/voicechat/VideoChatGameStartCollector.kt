/*
 * Starts a game when a URL arrives: plays the game-starting animation with
 * VideoChatGameStartAction as its first callback, then loads the URL into the web view.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class VideoChatGameStartCollector(private val activity: VideoChatActivity) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Null values are skipped.
        if (value != null) {
            activity.binding.callComponent.playGameAnim(
                VideoChatGameStartAction(activity),
                VideoChatGameStartNoOpAction, activity.getString(R.string.text_game_starting)
            )
            // Appends the device language, so a value of /game on an English device loads
            // /game?locale=en.
            activity.webViewManager.loadUrl("$value?locale=${Locale.getDefault().language}", activity)
        }
    }
}
