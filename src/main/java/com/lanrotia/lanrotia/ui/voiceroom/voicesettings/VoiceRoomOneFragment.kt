/*
 * Shows a voice room's mute toggle and close button, sends each tap as an effect to the
 * activity-scoped VoiceRoomEffect view model, and redraws the mic icon and label from the IsMuted
 * states it emits. The companion flag isMicOn decides which effect a tap sends. Only an IsMuted
 * state changes that flag, so the next tap's direction follows the view model's reply rather than
 * the tap.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voicesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentVoiceRoomOneBinding
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomEffect
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomUiEffect
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomUiState
import kotlinx.coroutines.launch

class VoiceRoomOneFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment and any other fragment of that activity share
     * one instance of the effects sent and the state collected.
     */
    private val uiVoiceRoomEffect by activityViewModels<VoiceRoomEffect>()

    lateinit var binding: FragmentVoiceRoomOneBinding

    companion object {
        /**
         * Shared by every instance of this fragment and kept for as long as the class is loaded;
         * it starts false, so the first tap sends MuteUnMuteUser(true).
         */
        var isMicOn: Boolean = false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentVoiceRoomOneBinding.inflate(layoutInflater)

        binding.llMute.setOnClickListener {
            // The icon and label change right away, but isMicOn does not; a repeated tap sends the
            // same effect until an IsMuted state arrives.
            if (!isMicOn) {
                binding.ivMuteStream.setImageResource(R.drawable.ic_voice_room_mic)
                binding.txtMuteStreamText.text = getString(R.string.txt_stream_mute)
                uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.MuteUnMuteUser(true))
            } else {
                binding.txtMuteStreamText.text = getString(R.string.txt_stream_un_mute)
                binding.ivMuteStream.setImageResource(R.drawable.ic_close_mic_voice_room)
                uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.MuteUnMuteUser(false))
            }
        }

        binding.llCloseVoiceRoom.setOnClickListener {
            // CloseStream is sent with an empty string.
            uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.CloseStream(""))
        }

        effectListening()

        return binding.root
    }

    private fun effectListening() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled with the view's lifecycle; Idle and unmatched states leave
            // the views unchanged.
            uiVoiceRoomEffect.uiState.collect { response ->
                when (response) {
                    VoiceRoomUiState.Idle -> {

                    }

                    is VoiceRoomUiState.IsMuted -> {
                        // IsMuted(true) draws the same views as the click's else branch, and the
                        // next tap then sends MuteUnMuteUser(false).
                        isMicOn = response.boolean
                        if (response.boolean) {
                            binding.txtMuteStreamText.text = getString(R.string.txt_stream_un_mute)
                            binding.ivMuteStream.setImageResource(R.drawable.ic_close_mic_voice_room)
                        } else {
                            binding.txtMuteStreamText.text = getString(R.string.txt_stream_mute)
                            binding.ivMuteStream.setImageResource(R.drawable.ic_voice_room_mic)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
