/*
 * Handles the unanswered random-match signal. Every value is logged, and only "finish" closes the
 * activity.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

internal class UnansweredMatchCollector(private val activity: VideoChatActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Log.i("yoruldum", "unAnsweredRandomMatch")

        if (value == "finish") {
            activity.finish()
        }
    }
}
