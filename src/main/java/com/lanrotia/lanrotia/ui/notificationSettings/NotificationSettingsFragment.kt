/*
 * Shows the user's email, push and SMS notification switches, fills them from the server's
 * settings and saves all three whenever one is flipped. onCreateView starts the fetch in load and
 * then wires everything in listeners. The observer writes the server values into the switches
 * while the applyingServerState flag is set, so those writes are not taken as user changes. The
 * switch listeners only forward to the save button, whose click sends the current three states to
 * the view model in one call.
 */
package com.lanrotia.lanrotia.ui.notificationSettings

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentNotificationSettingsBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class NotificationSettingsFragment : BaseFragment() {
    private var binding: FragmentNotificationSettingsBinding? = null
    /**
     * True only while the observer copies server values into the switches; the change listeners
     * check it so a refresh does not trigger another save.
     */
    private var applyingServerState = false
    val stVm by lazy {
        getViewModel<SettingsViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_notification_settings,container,false)
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.includedLayout?.tvTitleCenter?.visibility = View.GONE
        binding?.includedLayout?.tvTitleStart?.visibility = View.VISIBLE
        // A missing body or missing field shows the switch as off; for example, a response with a
        // null body turns all three switches off.
        stVm.notificationsResponse.observe(viewLifecycleOwner) {
            applyingServerState = true
            binding?.shEmailNotification?.isChecked = it.body?.emailNotifications ?: false
            binding?.shPushNotification?.isChecked = it.body?.pushNotifications ?: false
            binding?.shSmsNotification?.isChecked = it.body?.smsNotifications ?: false
            applyingServerState = false
        }

        // SMS notifications are only offered for the Turkish locale
        if (Locale.getDefault().language == "tr") {
            binding?.llSmsNotification?.visibility = View.VISIBLE
        } else {
            binding?.llSmsNotification?.visibility = View.GONE
        }

        // Any switch change saves the settings right away
        Handler().postDelayed({
            binding?.shEmailNotification?.setOnCheckedChangeListener { _, _ ->
                if (!applyingServerState) binding?.btnSave?.performClick()
            }
            binding?.shPushNotification?.setOnCheckedChangeListener { _, _ ->
                if (!applyingServerState) binding?.btnSave?.performClick()
            }
            binding?.shSmsNotification?.setOnCheckedChangeListener { _, _ ->
                if (!applyingServerState) binding?.btnSave?.performClick()
            }
        }, 500)


        // Arguments go in push, email, SMS order, so flipping only email on sends false, true,
        // false.
        binding?.btnSave?.setOnClickListener {
            stVm.setNotifications(
                binding?.shPushNotification?.isChecked ?: false,
                binding?.shEmailNotification?.isChecked ?: false,
                binding?.shSmsNotification?.isChecked ?: false
            )
        }

    }

    /**
     * Asks the server for the current settings; the observer in listeners shows them.
     */
    private fun load() {
        stVm.getNotificationSettings()
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("NotificationSettingsFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("NotificationSettingsFragment-Out")
    }

}
