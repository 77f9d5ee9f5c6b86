/*
 * Reacts to voice-room UI effects collected from a flow by opening dialogs, updating the publisher
 * engine and calling the view model on the fragment. Idle is skipped at once. CloseStream, both
 * mute effects and UserProfile push Idle back into uiVoiceRoomEffect after handling. KicUser,
 * NewGoal and SelectedTab leave the current effect in place.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.voiceroom.util.kickWarningStreamerDialog
import com.lanrotia.lanrotia.ui.voiceroom.util.setCloseStreamDialog

import kotlinx.coroutines.flow.FlowCollector

class VoiceRoomUiEffectCollector(
        private val fragment: VoiceRoomFragment
) : FlowCollector<VoiceRoomUiEffect> {
    override suspend fun emit(value: VoiceRoomUiEffect) {
        if (value is VoiceRoomUiEffect.Idle) return
        when (value) {
            is VoiceRoomUiEffect.CloseStream -> {
                fragment.closeSettingsDialog()
                // Confirming this dialog runs VoiceRoomEndStreamAction, which either ends the
                // stream or leaves the room, depending on mainStreamerUid.
                fragment.setCloseStreamDialog(
                        fragment.getString(R.string.txt_stream_close_dialog_title),
                        VoiceRoomEndStreamAction(fragment)
                )
                fragment.uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
            }
            is VoiceRoomUiEffect.KicUser -> {
                fragment.closeSettingsDialog()
                // The description is formatted with the target's username, and the kick request is
                // sent only when the dialog runs VoiceRoomKickUserAction.
                fragment.kickWarningStreamerDialog(fragment.getString(R.string.text_kick_from_stream_title),
                        fragment.getString(R.string.text_kick_from_stream_desc, value.username),
                        VoiceRoomKickUserAction(fragment, value)
                )
            }
            is VoiceRoomUiEffect.MuteUnMuteUser -> {
                fragment.setupMuteUi(value.mute)
                fragment.uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
                fragment.closeSettingsDialog()
            }
            is VoiceRoomUiEffect.MuteUnMuteYourself -> {
                fragment.publisherEngine.updateParticipantMuteStatus(value.id, value.mute)
                // The local engine's mute state is updated first, and then the server call is
                // made. If voiceRoomInfo or its channelId is null, toString() sends the text
                // "null" as the channel id.
                fragment.viewModel.muteVoiceRoomAttendee(VoiceRoomFragment.voiceRoomInfo?.channelId.toString(), value.id)
                fragment.closeSettingsDialog()
                fragment.uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
            }
            is VoiceRoomUiEffect.NewGoal -> {
                fragment.closeSettingsDialog()
            }
            is VoiceRoomUiEffect.UserProfile -> {
                fragment.userProfileDialog(value.id.userName.toString(), value.id.userId.toString())
                fragment.uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
                fragment.closeSettingsDialog()
            }
            is VoiceRoomUiEffect.SelectedTab -> {
                // Tab 1 reloads attendees and tab 2 reloads gifters for the current channel; any
                // other tab number does nothing.
                when (value.id) {
                    1 -> {
                        fragment.viewModel.getVoiceRoomAttendee(VoiceRoomFragment.voiceRoomInfo?.channelId.toString())
                    }
                    2 -> {
                        fragment.viewModel.getVoiceRoomGifters(VoiceRoomFragment.voiceRoomInfo?.channelId.toString())
                    }
                }
            }
            else -> {}
        }
    }
}
