package com.lanrotia.lanrotia.ui.livestream.stream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Only when mainStreamer is exactly true does it just stop the relay; false and null both take the
 * full teardown path.
 */
internal suspend inline fun LiveStreamActivity.collectSocketEvent9() {
    if (LiveStreamActivity.mainStreamer == true) {
        viewModel.stopStreamRelay(3)
    } else {
        // The main streamer stopped: tear down the relay, then end and close the stream
        agoraEngineViewModel.destroyEngine()
        LiveStreamActivity.inRelay = false
        timerHearthBeat?.let { it.cancel(); it.purge() }
        timerHearthBeat = null
        // setClosedUser and setClosedStreamer run on the main thread; the rest of this sequence runs on
        // the caller's dispatcher.
        withContext(Dispatchers.Main) {
            setClosedUser()
        }
        // The two-second pause separates stopping the stream from ending it and stopping the media
        // relay.
        delay(2000)

        viewModel.endOfStream()
        agoraEngineViewModel.stopMediaRelay()
        viewModel.stopStreamRelay(3)

        withContext(Dispatchers.Main){
            setClosedStreamer()
        }
    }
}
