/*
 * Shows a bottom-sheet dialog with a tabbed pager of live-stream settings pages. onCreateView
 * inflates the binding, builds the pager adapter and its tab titles, and then observes the
 * activity-scoped view model's dismissDialog flag to dismiss or reshow the sheet. The pager
 * adapter and the title for the third tab both read the current user's privateStream flag.
 */
package com.lanrotia.lanrotia.ui.livestream.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentSettingsDialogBinding
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.util.UserManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

class SettingsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentSettingsDialogBinding? = null
    private var adapter: StreamSettingsPagerAdapter? = null

    // activity scoped viewModel
    private val liveStreamViewModel: LiveStreamViewModel by activityViewModels()

    private val userManager: UserManager by inject()

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsDialogBinding.inflate(inflater, container, false)
        // Must run after _binding is assigned, because initViewPagerAdapter reads binding.
        initViewPagerAdapter()
        liveStreamViewModel.dismissDialog.observe(viewLifecycleOwner) {
            // True dismisses the sheet; false or null calls show on the dialog, and nothing
            // happens if the dialog is null.
            if(it == true) {
                dismiss()
            } else {
                dialog?.show()
            }
        }
        binding.ivCloseStreamSettings.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    private fun initViewPagerAdapter() {
        val viewPager = binding.streamPager
        // The flag stays null if the current user, info or profile is missing.
        adapter = StreamSettingsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, userManager.currentUser?.info?.profile?.privateStream)
        viewPager.adapter = adapter

        // Setup TabLayout with ViewPager
        val tabLayout = binding.tabStreamSettings
        // Runs once for each pager position when attach is called; position 0 and any position
        // above 2 get the settings title.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.text_stream_info_tab_settings)
                }
                1 -> {
                    tab.text = getString(R.string.text_stream_info_tab_stream_info)
                }
                2 -> {
                    // the private room tab only exists for private streams
                    if(userManager.currentUser?.info?.profile?.privateStream == true)
                        tab.text = getString(R.string.text_private_room_title)
                    else
                        tab.text = getString(R.string.text_stream_info_tab_settings)
                }
                else -> {
                    tab.text = getString(R.string.text_stream_info_tab_settings)
                }
            }
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep it after the view is
        // destroyed.
        _binding = null
    }
}
