/*
 * Shows the call settings screen, where switches for video, voice, in-app and phone calls start
 * from the current user's profile and changes go to SettingsViewModel. The in-app and phone
 * switches together encode one call type string sent with setCallType. saveSettings turns both off
 * back to the last valid type. The lite-version switch is kept only in the activity's private
 * shared preferences. Switch listeners are attached 500 ms after the view is created, and onResume
 * and onPause report this screen's status to MainActivity.
 */
package com.lanrotia.lanrotia.ui.callSettings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallSettingsFragment : BaseFragment() {
    private var binding: com.lanrotia.lanrotia.databinding.FragmentCallSettingsBinding? = null
    val stVm by viewModel<SettingsViewModel>()
    val userManager by inject<UserManager>()


    /**
     * Last call type with at least one of the in-app or phone switches on; saveSettings restores
     * the switches from it when both are turned off.
     */
    var typeCash: String = "0"
    /**
     * Call type derived from the switches: "0" both on, "1" phone only, "2" in-app only, "-1"
     * neither.
     */
    var type: String = "0"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_call_settings,
            container,
            false
        )

        load()
        listeners()

        // The lite-version flag never goes through the view model; it is read from and written to
        // the "lite_version" preference only.
        binding?.shLiteVersion?.isChecked = requireActivity().getSharedPreferences("_" , Context.MODE_PRIVATE).getBoolean("lite_version" , false )


        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener { activity?.onBackPressed() }
        binding?.includedLayout?.tvTitleCenter?.visibility = View.GONE
        binding?.includedLayout?.tvTitleStart?.visibility = View.VISIBLE



        binding?.shVideoCall?.apply {
            isChecked = userManager.getCurrentUser()?.info?.profile?.cameraOn ?: false
        }

        binding?.shVoiceCall?.apply {
            isChecked = userManager.getCurrentUser()?.info?.profile?.voiceOn ?: false
        }

        // Any callType other than 0, 1 or 2, including null, leaves both switches as the layout
        // inflated them.
        when (userManager.getCurrentUser()?.info?.profile?.callType) {
            0 -> {
                binding?.shAppCall?.isChecked = true
                binding?.shPhoneCall?.isChecked = true
            }
            1 -> {
                binding?.shAppCall?.isChecked = false
                binding?.shPhoneCall?.isChecked = true
            }
            2 -> {
                binding?.shAppCall?.isChecked = true
                binding?.shPhoneCall?.isChecked = false
            }
        }

        type = userManager.getCurrentUser()?.info?.profile?.callType.toString()
        typeCash = userManager.getCurrentUser()?.info?.profile?.callType.toString()

        // Listeners are attached after a delay so the initial state above does not trigger saves
        Handler().postDelayed({

            binding?.shPhoneCall?.setOnCheckedChangeListener { _, _ ->
                saveSettings()
            }
            binding?.shAppCall?.setOnCheckedChangeListener { _, _ ->
                saveSettings()
                // Turning in-app calls off also clears video, and the video listener then sends a
                // false video status.
                if (binding?.shAppCall?.isChecked == false)
                    binding?.shVideoCall?.isChecked = false
            }
            binding?.shVideoCall?.setOnCheckedChangeListener { _, _ ->
                if (binding?.shVideoCall?.isChecked == true)
                    // Turning video on forces in-app calls on, which fires the in-app listener and
                    // so saveSettings.
                    binding?.shAppCall?.isChecked = true
                stVm.setVideoCallStatus(binding?.shVideoCall?.isChecked ?: false)
            }

            binding?.shVoiceCall?.setOnCheckedChangeListener { _, _ ->
                stVm.setVoiceCallStatus(binding?.shVoiceCall?.isChecked ?: false)
            }


            binding?.shLiteVersion?.setOnCheckedChangeListener { _, _ ->
                 requireActivity().getSharedPreferences("_" , Context.MODE_PRIVATE).edit().putBoolean("lite_version" , binding?.shLiteVersion?.isChecked == true).apply()
            }

        } , 500 )
    }

    private fun saveSettings() {
        if (binding?.shAppCall?.isChecked == true && binding?.shPhoneCall?.isChecked == true)
            type = "0"
        else if (binding?.shAppCall?.isChecked == false && binding?.shPhoneCall?.isChecked == true) {
            type = "1"
        } else if (binding?.shAppCall?.isChecked == true && binding?.shPhoneCall?.isChecked == false)
            type = "2"

        // Both switches off is not allowed: remember the last valid type to restore it
        if (binding?.shAppCall?.isChecked == false && binding?.shPhoneCall?.isChecked == false)
            type = "-1"
        else {
            typeCash = type
        }

        // Example: typeCash is "1" and the user turns the phone switch off, so type becomes "-1".
        // The restore sets phone back on, which fires its listener; saveSettings runs again,
        // derives "1" and sends it.
        if (type != "-1")
            stVm.setCallType(type)
        else when (typeCash) {
            "0" -> {
                binding?.shAppCall?.isChecked = true
                binding?.shPhoneCall?.isChecked = true
            }
            "1" -> {
                binding?.shAppCall?.isChecked = false
                binding?.shPhoneCall?.isChecked = true
            }
            "2" -> {
                binding?.shAppCall?.isChecked = true
                binding?.shPhoneCall?.isChecked = false
            }
        }
    }

    private fun load() {
        stVm.getNotificationSettings()
    }

    override fun onResume() {
        super.onResume()
        // The status label ends in "-In" here and in "-Out" in onPause, so MainActivity can tell
        // when this screen is shown.
        MainActivity.setScreenStatus("CallSettingsFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("CallSettingsFragment-Out")

    }

}
