/*
 * Ends the stream in this order: view model end, media relay stop, relay stop with code 3, closed
 * streamer, video view reset to NOT_RELAY.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

internal class EndStreamAction(private val activity: LiveStreamActivity) :  () -> Unit {
    override fun invoke() {
        with(activity) {
            viewModel.endOfStream()
            agoraEngineViewModel.stopMediaRelay()
            viewModel.stopStreamRelay(3)
            setClosedStreamer()
            binding.remoteVideo.setStreamRelayType(StreamRelayType.NOT_RELAY, isBroadcaster)
        }
    }
}
