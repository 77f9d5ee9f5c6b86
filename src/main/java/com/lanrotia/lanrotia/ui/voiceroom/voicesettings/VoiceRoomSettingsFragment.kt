/*
 * Shows the voice room settings as a bottom sheet holding a three-page ViewPager2 with a linked
 * TabLayout. onCreateView builds the binding first and then sets up the pager and tabs. Every tab
 * change is sent to the activity-scoped VoiceRoomEffect as SelectedTab, so the pages and the host
 * share the selected position through that view model.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voicesettings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentVoiceRoomSettingsBinding
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomEffect
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomUiEffect
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2

class VoiceRoomSettingsFragment : BottomSheetDialogFragment() {

	/**
	 * Scoped to the activity, so the pager's pages that also use activityViewModels get this same
	 * VoiceRoomEffect instance.
	 */
	private val uiVoiceRoomEffect by activityViewModels<VoiceRoomEffect>()
	private lateinit var adapter: VoiceRoomSettingsPagerAdapter

	/**
	 * Set only between onCreateView and onDestroyView; reading binding outside that window throws.
	 */
	private var _binding: FragmentVoiceRoomSettingsBinding? = null

	private val binding: FragmentVoiceRoomSettingsBinding
		get() = _binding!!


	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentVoiceRoomSettingsBinding.inflate(inflater, container, false)
		initViewPagerAdapter()
		binding.ivCloseStreamSettings.setOnClickListener {
			dismiss()
		}
		return binding.root
	}

	private fun initViewPagerAdapter() {
		binding.apply {
			// The pages use the child fragment manager and the view's lifecycle, so they go away
			// with this sheet's view, not with the fragment.
			adapter = VoiceRoomSettingsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
			streamPager.adapter = adapter
			// The mediator calls this lambda while it builds each tab, so SelectedTab is also sent
			// once per position during setup. Position 2 gets a literal label instead of a string
			// resource.
			TabLayoutMediator(tabStreamSettings, streamPager) { tabs, position ->
				uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.SelectedTab(position))
				tabs.text = when (position) {
					0 -> getString(R.string.text_stream_info_tab_settings)
					1 -> getString(R.string.text_stream_info_tab_stream_info)
					else -> "Incoming Gifts"
				}
			}.attach()
			// Sends the position on every later swipe or tab tap, which the setup-time lambda does
			// not cover.
			streamPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					super.onPageSelected(position)
					uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.SelectedTab(position))
				}
			})
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
}
