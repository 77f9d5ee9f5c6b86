/*
 * Lets the user enter a new phone number and start verifying it. On inflate, load pre-fills the
 * number field and sets up the country picker, and listeners wires the buttons and the view-model
 * observer. Save sends the picker's full number to SettingsViewModel.checkNumber only when it is
 * valid. A non-null newNumberResponse then triggers updatePhoneVerification, which on success
 * shows the verify step and on failure shows a dialog.
 */
package com.lanrotia.lanrotia.ui.changePhoneNumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentChangePhoneNumberBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePhoneNumberFragment : BaseFragment() {

    var binding: FragmentChangePhoneNumberBinding? = null

    private val userManager by inject<UserManager>()
    val stVm by viewModel<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // load and listeners run after this assignment because every view access goes through the
        // nullable binding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_phone_number,
            container,
            false
        )

        load()
        listeners()

        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.includedLayout?.tvTitleCenter?.setVisibility(View.GONE)
        binding?.includedLayout?.tvTitleStart?.setVisibility(View.VISIBLE)

        binding?.ccp?.setCustomMasterCountries(MainActivity.countryListStringWithGlobal)

        binding?.btnSave?.setOnClickListener {
            // An invalid or incomplete number makes the tap do nothing, with no message.
            if (binding?.ccp?.isValidFullNumber == true) {
                stVm.checkNumber(binding?.ccp?.fullNumber ?: "")
            }
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        stVm.newNumberResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                stVm.updatePhoneVerification(binding?.ccp?.fullNumber ?: "", {
                    activity?.let {
                        checkPendingUserUti.showVerify(binding?.ccp?.fullNumber ?: "", it,"phone") {
                            requireActivity().onBackPressed()
                        }
                    }
                }, {
                    showDialog(context?.getString(R.string.app_name) ?: "", it) {}
                })
                // Resetting to null stops the same response from being handled twice, for example
                // when the observer is attached again. The null check above skips the emission
                // this reset causes.
                stVm.newNumberResponse.postValue(null)
            }
        })
    }

    private fun load() {
        val phoneNumber = userManager.getCurrentUser()?.info?.phoneNumber ?: ""
        // The first three characters are dropped as the country prefix, so "905551234567" shows as
        // "5551234567". Numbers of three characters or fewer leave the field empty.
        if (phoneNumber.length > 3) {
            binding?.etPhoneNumber?.setText(phoneNumber.substring(3))
        }

        binding?.etPhoneNumber?.let { showKeyboard(it) }

        binding?.ccp?.setCountryForNameCode("tr")
        binding?.ccp?.showNameCode(false)
        binding?.ccp?.registerCarrierNumberEditText(binding?.etPhoneNumber)
        binding?.ccp?.setPhoneNumberValidityChangeListener { isValidNumber ->
            if (activity != null) {
                // An empty field keeps the normal background even though the number is invalid.
                if (!isValidNumber && binding?.etPhoneNumber?.text.toString().isNotEmpty()) {
                    binding?.llNumber?.setBackgroundResource(R.drawable.bg_phone_edittext_error)
                } else {
                    binding?.llNumber?.setBackgroundResource(R.drawable.bg_phone_edittext)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is written on resume and replaced with an "-Out" value on pause.
        MainActivity.screenStatus = "ChangePhoneNumberFragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "ChangePhoneNumberFragment-Out"
    }


}
