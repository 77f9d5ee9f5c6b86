/*
 * When invoked, tells the fragment's view model to kick the user identified by uuid.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

internal class KickVoiceRoomUserAction(
    private val fragment: VoiceRoomFragment, private val uuid: String
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.kickVoiceRoomUser(uuid)
    }
}
