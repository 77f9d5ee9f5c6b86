/*
 * Given a non-null game URL, plays the starting animation with callbacks that show the web view
 * and hide the logo. It then loads the URL with a locale query parameter set to the device's
 * default language.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.R

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

internal class VoiceChatActivityGameStartingCollector(private val activity: VoiceChatActivity) :
  FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.apply {
            activity.playGameAnim(VoiceChatActivityStartingShowWebView(activity),
                VoiceChatActivityStartingHideLogo(activity),
                activity.getString(R.string.text_game_starting)
            )
            // For example, a URL ending in /game on an English-language device loads as
            // /game?locale=en. Nothing loads if webViewManager is null.
            activity.webViewManager?.loadUrl(this + "?locale=" + Locale.getDefault().language,
                activity)
        }
    }
}
