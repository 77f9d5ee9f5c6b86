/*
 * Third settings page: lists gifters in a RecyclerView, filled from the shared VoiceRoomEffect
 * state. While the view exists it collects uiState, and on OnGifterItem it passes non-empty data
 * to the adapter. It then sends an Idle effect in both the empty and non-empty case, so each
 * gifter state is acted on once.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voicesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.databinding.FragmentVoiceRoomThreeBinding
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomEffect
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomUiEffect
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomUiState
import kotlinx.coroutines.launch

class VoiceRoomThreeFragment : Fragment() {

	private lateinit var binding: FragmentVoiceRoomThreeBinding
	private val uiVoiceRoomEffect by activityViewModels<VoiceRoomEffect>()

	/**
	 * Lazy and held by the fragment, so the same adapter and its list are reattached when the view
	 * is recreated.
	 */
	private val adapterUserGiftVoiceRoom by lazy {
		UserVoiceGiftAdapter(ArrayList(), ::onGiftClick)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentVoiceRoomThreeBinding.inflate(layoutInflater)
		binding.rcvUserList.adapter = adapterUserGiftVoiceRoom
		effectListening()
		return binding.root
	}

	private fun effectListening() {
		// Runs in the view lifecycle's scope, so collection stops once the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch {
			uiVoiceRoomEffect.uiState.collect {
				if (it != VoiceRoomUiState.Idle) {
					when (it) {
						is VoiceRoomUiState.OnGifterItem -> {
							when {
								it.data.isNotEmpty() -> {
									adapterUserGiftVoiceRoom.updateList(it.data)
									uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
								}
								else -> {
									uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
								}
							}
						}
						else -> Unit
					}
				}
			}
		}
	}

	private fun onGiftClick(gift: GifterItem) {

	}
}
