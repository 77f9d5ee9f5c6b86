/*
 * Kicks the user id carried by a KicUser effect through the view model; any other effect makes the
 * cast throw.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

class VoiceRoomKickUserAction(
        private val fragment: VoiceRoomFragment,
        private val effect: VoiceRoomUiEffect
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.kickVoiceRoomUser((effect as VoiceRoomUiEffect.KicUser).id)
    }

}
