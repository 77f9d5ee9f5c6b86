/*
 * Collects either a phone number or an email address, chosen by the shared companion field type,
 * and asks SignPhoneEntryViewModel to check it. The view model answers through three LiveData
 * streams; each observer copies the entry and a new-user flag into static fields of
 * SignPhonePasswordFragment, then navigates there. Handled answers are reset to null so they fire
 * only once. Analytics events and MainActivity.screenStatus record what the user does on this
 * screen.
 */
package com.lanrotia.lanrotia.ui.signphoneentery

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentSignPhoneEntryBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.signphonpassword.SignPhonePasswordFragment
import com.hbb20.CountryCodePicker
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignPhoneEntryFragment : BaseFragment() {

    /**
     * Nullable because it is only set in onCreateView; every access goes through safe calls.
     */
    private var binding: FragmentSignPhoneEntryBinding? = null
    /**
     * Supplies checkNumber and emailVerification and exposes the LiveData answers that listeners
     * observes.
     */
    val vm: SignPhoneEntryViewModel by viewModel()
    val stVm: SettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before load and listeners, which read and wire views through this binding.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sign_phone_entry, container, false
        )

        load()
        listeners()
        return binding?.root
    }


    private fun listeners() {
        binding?.btnNext?.setOnClickListener {
            // Reads the companion field, so the mode is whatever was last set before this screen
            // opened.
            if (type == "phone") {
                // Only a complete, valid number reaches the view model; the two analytics events
                // below are still logged on every tap in phone mode.
                if (binding?.ccp?.isValidFullNumber == true) {
                    vm.checkNumber(binding?.ccp?.fullNumber ?: "")
                }

                // Each event carries ANDROID_ID, the OS release, a fixed app_version string and a
                // step number.
                MainActivity.firebaseAnalytics?.logEvent("connect_w_phone", bundleOf(
                    "device_id" to Settings.Secure.getString(
                        requireActivity().contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    "device_version" to Build.VERSION.RELEASE,
                    "app_version" to "4.5.408",
                    "step" to 2
                ))

                MainActivity.firebaseAnalytics?.logEvent("sms_password", bundleOf(
                    "device_id" to Settings.Secure.getString(
                        requireActivity().contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    "device_version" to Build.VERSION.RELEASE,
                    "app_version" to "4.5.408",
                    "step" to 5
                ))


            } else {
                // Email mode sends nothing unless the address matches the pattern.
                if (checkEmail()) {
                    binding?.etEmail?.text?.toString()?.let { vm.emailVerification(it) }
                }
            }
        }

        binding?.etEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Dims the button to half opacity rather than disabling it, so the click handler
            // repeats the same check.
            override fun afterTextChanged(s: Editable) {

                if (checkEmail())
                    binding?.btnNext?.alpha = 1f
                else
                    binding?.btnNext?.alpha = 0.5f
            }
        })

        // Answer for an address that starts a new account; newUser ends up true.
        vm.emailResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                SignPhonePasswordFragment.newUser = it
                SignPhonePasswordFragment.email = binding?.etEmail?.text?.toString().toString()
                SignPhonePasswordFragment.type = "email"
                SignPhonePasswordFragment.newUser = true

                activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment)
                        .navigate(R.id.action_signPhoneEntryFragment_to_signPhonePasswordFragment)
                }
            }
            // LiveData hands its last value to any new observer, so clearing it stops a return to
            // this screen from navigating again; the null this posts fails the check above and is
            // ignored.
            if (it != null) vm.emailResponse.postValue(null)
        })

        // Same path as above for an address that already has an account; newUser ends up false.
        vm.emailAlreadyResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                SignPhonePasswordFragment.newUser = it
                SignPhonePasswordFragment.email = binding?.etEmail?.text?.toString().toString()
                SignPhonePasswordFragment.type = "email"
                SignPhonePasswordFragment.newUser = false

                activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment)
                        .navigate(R.id.action_signPhoneEntryFragment_to_signPhonePasswordFragment)
                }
            }
            if (it != null) vm.emailAlreadyResponse.postValue(null)
        })

        // In phone mode newUser takes the emitted Boolean directly, and the number comes from the
        // picker, not the view model.
        vm.newNumberResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                SignPhonePasswordFragment.newUser = it
                SignPhonePasswordFragment.phoneNumber = binding?.ccp?.fullNumber ?: ""
                SignPhonePasswordFragment.type = "phone"

                activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment)
                        .navigate(R.id.action_signPhoneEntryFragment_to_signPhonePasswordFragment)
                }
            }

            if (it != null) vm.newNumberResponse.postValue(null)

        })


        // Closes the keyboard before leaving so it does not stay open over the previous screen.
        binding?.includedLayout?.ivBack?.setOnClickListener {
            hideKeyboard()
            activity?.onBackPressed()
        }

        // Logs the chosen country name as step 4, or an empty string if the binding is gone.
        binding?.ccp?.setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
            override fun onCountrySelected() {
                MainActivity.firebaseAnalytics?.logEvent("select_country", bundleOf(
                    "device_id" to Settings.Secure.getString(
                        requireActivity().contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    "device_version" to Build.VERSION.RELEASE,
                    "app_version" to "4.5.408",
                    "step" to 4,
                    "country" to (binding?.ccp?.selectedCountryName ?: "")
                ))
            }
        })

    }


    /**
     * An empty or missing address does not match, so the result is false.
     */
    private fun checkEmail(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(binding?.etEmail?.text?.toString()).matches()
    }


    /**
     * Shows exactly one of the two entry panels and matching titles based on type.
     */
    private fun load() {

        if (type == "phone") {
            binding?.llEmailEntry?.visibility = View.GONE
            binding?.llNumber?.visibility = View.VISIBLE
            binding?.includedLayout?.titleCenter = requireActivity().getString(R.string.title_connect_with_phone)
            binding?.includedLayout?.subTitle = requireActivity().getString(R.string.subtitle_connect_with_phone)
        } else {
            binding?.llEmailEntry?.visibility = View.VISIBLE
            binding?.llNumber?.visibility = View.GONE
            binding?.includedLayout?.titleCenter = requireActivity().getString(R.string.title_connect_with_email)
            binding?.includedLayout?.subTitle = requireActivity().getString(R.string.subtitle_connect_with_email)
        }

        // Preselects the country with phone code 90 and limits choices to
        // MainActivity.countryListString.
        binding?.ccp?.setCountryForPhoneCode(90)
        binding?.ccp?.setCustomMasterCountries(MainActivity.countryListString)

        binding?.ccp?.showNameCode(false)
        // Links the number field to the picker, so fullNumber and the validity callback come from
        // the typed digits plus the country code.
        binding?.ccp?.registerCarrierNumberEditText(binding?.etPhoneNumber)
        binding?.ccp?.setPhoneNumberValidityChangeListener { isValid ->
            if (isValid) {
                binding?.btnNext?.alpha = 1f
            } else {
                binding?.btnNext?.alpha = 0.5f
            }

            // An empty field keeps the normal background; only typed but invalid input, for
            // example a few digits, gets the error background, and return@let skips the reset
            // below.
            activity?.let {
                // Show the error background only when an invalid number has been typed
                if (!isValid) {
                    if (!(binding?.etPhoneNumber?.text.toString().isEmpty())) {
                        binding?.llNumber?.setBackgroundResource(R.drawable.bg_phone_edittext_error)
                        return@let
                    }
                }
                binding?.llNumber?.setBackgroundResource(R.drawable.bg_phone_edittext)
            }
        }

    }

    /**
     * Static, so it is shared by every instance and outlives any one fragment; it defaults to
     * phone mode.
     */
    companion object {
        var type = "phone"
    }


    /**
     * Marks the screen as shown; onPause writes the matching Out value.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "SignPhoneEntryFragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "SignPhoneEntryFragment-Out"
    }

}
