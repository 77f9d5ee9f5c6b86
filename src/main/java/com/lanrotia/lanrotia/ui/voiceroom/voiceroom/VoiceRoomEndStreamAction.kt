package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

class VoiceRoomEndStreamAction(
        private val fragment: VoiceRoomFragment
) : Function0<Unit> {
    override fun invoke() {
        // An empty (but present) main streamer id ends the stream; anything else leaves the room
        if (VoiceRoomFragment.voiceRoomInfo?.mainStreamerUid?.isEmpty() == true) {
            fragment.viewModel.endOfStream()
        } else {
            // The view teardown request is sent before navigating away, while the fragment is
            // still attached.
            fragment.destroyTheViewRequest()
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
