package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.ui.main.MainActivity

import java.util.Timer

/** Soketi yeniden bağlar ve kalp atışı zamanlayıcısını yeniden başlatır */
fun LiveStreamActivity.setAgain() {
    viewModel.handleSocket(MainActivity.socketManager)
    // Cancel and purge the old timer first so only one heartbeat schedule runs.
    timerHearthBeat?.cancel()
    timerHearthBeat?.purge()
    timerHearthBeat = Timer()
    sendHearthBeat(LiveStreamActivity.heartbeatPeriodMillis)
}
