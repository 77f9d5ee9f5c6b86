/*
 * Callback that triggers a back press on the host activity to leave the room.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

class VoiceRoomSocketBackAction4(
        private val fragment: VoiceRoomFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
