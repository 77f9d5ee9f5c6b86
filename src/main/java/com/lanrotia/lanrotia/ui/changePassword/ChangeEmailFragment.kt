/*
 * Lets the user change the email on the signed-in account. The field is prefilled from the cached
 * user. On save, the entry is checked against the platform email pattern and passed to
 * SettingsViewModel.updateEmailVerification. If that succeeds, the activity and the entry go to
 * checkPendingUserUti.showVerify. onCreateView inflates the layout, then runs load and listeners,
 * so the binding exists before either touches it. Each userResponse emission writes the returned
 * email into the cached user and shows a success dialog that goes back. Screen status tags are
 * sent to MainActivity on resume and pause.
 */
package com.lanrotia.lanrotia.ui.changePassword

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentChangeEmailBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeEmailFragment : BaseFragment() {
    /**
     * Set in onCreateView; every access uses safe calls, so nothing runs against it before
     * inflation.
     */
    var binding: FragmentChangeEmailBinding? = null
    val stVm: SettingsViewModel by viewModel()
    private val userManager: UserManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_email, container, false
        )
        load()
        listeners()
        userManager.currentUser
        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.includedLayout?.tvTitleCenter?.visibility = View.GONE
        binding?.includedLayout?.tvTitleStart?.visibility = View.VISIBLE

        // Tied to the view lifecycle, so emissions stop with the view. Each emission copies the
        // email into userManager's cached user before the dialog appears.
        stVm.userResponse.observe(viewLifecycleOwner) {
            userManager.currentUser?.info?.email = it?.info?.email
            showDialog(requireActivity().getString(R.string.app_name),requireActivity().getString(R.string.text_success)
            ) {
                activity?.onBackPressed()
            }
        }
    }

    private fun load() {
        binding?.etEmail?.setText(userManager.currentUser?.info?.email)
        binding?.btnSave?.setOnClickListener {
            if (isValidEmail(binding?.etEmail?.text.toString())) {

                // The first lambda handles success. The second receives the error and shows it as
                // the dialog message, with an empty title if the context is gone.
                stVm.updateEmailVerification(
                    binding?.etEmail?.text.toString(),
                    {
                        activity?.let { it ->
                            checkPendingUserUti.showVerify(
                                binding?.etEmail?.text.toString(), it,"email"
                            ) {
                                requireActivity().onBackPressed()
                            }
                        }
                    },
                    { error ->
                        showDialog(context?.getString(R.string.app_name) ?: "",error) {}
                    }
                )

            } else {
                showDialog(requireActivity().getString(R.string.app_name), requireActivity().getString(
                    R.string.text_email_check
                )) {}
            }
        }
    }
    /**
     * matches() requires the whole string to fit, so an entry with no @ or with surrounding spaces
     * fails.
     */
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the -Out tag in onPause, so the two alternate with the lifecycle.
        MainActivity.setScreenStatus("ChangeEmailFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("ChangeEmailFragment-Out")
    }
}
