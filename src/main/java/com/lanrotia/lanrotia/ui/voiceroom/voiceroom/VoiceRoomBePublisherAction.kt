/*
 * Callback that asks the fragment's view model to make this user a voice publisher.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

class VoiceRoomBePublisherAction(
        private val fragment: VoiceRoomFragment
) : Function0<Unit> {
    override fun invoke() {
       fragment.viewModel.beVoicePublisher()
    }
}
