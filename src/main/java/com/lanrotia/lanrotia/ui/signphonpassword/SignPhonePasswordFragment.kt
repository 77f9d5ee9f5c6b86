/*
 * Runs the code-or-password step of sign-in. load reads the companion's newUser and type once,
 * sets the titles and, for a new phone number, asks the view model for an SMS. listeners sends the
 * Next and resend taps to one of four view-model calls each, and its observers turn a login or
 * register success into signedIn and show errors as dialogs. The companion fields must be set
 * before the view is created. The resend link and the counter take turns on screen, driven by
 * startCounter's timer, which onDestroyView cancels.
 */
package com.lanrotia.lanrotia.ui.signphonpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentSignPhonePasswordBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Second sign-in step for a phone number or an email chosen on the entry screen. A new user gets a
 * code (by SMS, or by the email the entry screen already sent) and registers with it; a known user
 * signs in with the password, and can have a new one sent. Resending is locked while the counter
 * runs.
 */
class SignPhonePasswordFragment : BaseFragment() {

    private var binding: FragmentSignPhonePasswordBinding? = null
    val vm: SignPhonePasswordViewModel by viewModel()
    /**
     * The one running resend timer, kept so that a new start or the end of the view can cancel it
     * before it touches the views again.
     */
    private var counter: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sign_phone_password, container, false
        )
        // load runs before listeners registers the observers; a result posted in between is still
        // shown, because a LiveData hands its current value to a new observer.
        load()
        listeners()
        return binding?.root
    }

    private fun load() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            // The keyboard is closed before leaving, so it is not left open over the previous
            // screen.
            hideKeyboard()
            activity?.onBackPressed()
        }
        if (newUser) {
            if (type == "phone") {
                binding?.includedLayout?.titleCenter = requireActivity().getString(R.string.title_sms)
                binding?.includedLayout?.subTitle = requireActivity().getString(R.string.subtitle_sms_description)
                // A new number has no password yet: the code sent now is what registers it.
                vm.smsVerification(phoneNumber, false)
            } else {
                binding?.includedLayout?.titleCenter = requireActivity().getString(R.string.title_email)
                binding?.includedLayout?.subTitle = requireActivity().getString(R.string.subtitle_email_description)
            }
            // The code has just been sent, so a new one can be asked for only after the counter.
            startCounter()
        } else {
            binding?.includedLayout?.titleCenter = requireActivity().getString(R.string.text_password_information)
            binding?.includedLayout?.subTitle = requireActivity().getString(R.string.subtitle_password_description)
            // A known user gets no code on entry, so the resend link shows at once and the counter
            // stays hidden.
            binding?.llForgot?.visibility = View.VISIBLE
            binding?.llForgotCounter?.visibility = View.GONE
        }
        // Set in both branches, because the counter row can appear later through the resend link.
        binding?.llForgotCounterDesc?.text = requireActivity().getString(R.string.text_alert_resend)
    }

    private fun listeners() {
        binding?.btnNext?.setOnClickListener {
            // A missing binding or view gives an empty string, which the check below refuses like
            // an empty entry.
            val code = binding?.etOtp?.getOTP() ?: ""
            if (code.isEmpty()) {
                showDialog(getString(R.string.app_name), getString(R.string.error_empty)) {}
                return@setOnClickListener
            }
            hideKeyboard()
            // type and newUser together choose one of four calls: register or login, by phone or
            // by email, each with the entered value.
            if (type == "phone") {
                if (newUser) vm.registerPhone(phoneNumber, code) else vm.loginPhone(phoneNumber, code)
            } else {
                if (newUser) vm.registerEmail(email, code) else vm.loginEmail(email, code)
            }
        }

        binding?.llForgot?.setOnClickListener {
            if (type == "phone") {
                // The second argument is true for this resend and false for the first send made in
                // load.
                if (newUser) vm.smsVerification(phoneNumber, true) else vm.sendSmsCode(phoneNumber)
            } else {
                // For email the entry screen already sent the first code, so the view model is
                // called only for a resend.
                if (newUser) vm.senEmailNewUser(email) else vm.sendEmail(email)
            }
            // The counter starts right after the request and does not wait for its result.
            startCounter()
        }

        // Each value is cleared once handled, so that coming back to this screen does not repeat it
        // (clearing a null again would post null to itself without end).
        vm.loginResponse.observe(viewLifecycleOwner, Observer {
            // Only true signs in; a false result is still cleared below but does not navigate.
            if (it == true) signedIn()
            if (it != null) vm.loginResponse.postValue(null)
        })
        vm.registerResponse.observe(viewLifecycleOwner, Observer {
            if (it == true) signedIn()
            if (it != null) vm.registerResponse.postValue(null)
        })
        // Each error message shows one dialog and is then cleared, so the same text is not shown
        // twice.
        vm.errorResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showDialog(getString(R.string.app_name), it) {}
                vm.errorResponse.postValue(null)
            }
        })
        vm.defaultMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showDialog(getString(R.string.app_name), it) {}
                vm.defaultMessage.postValue(null)
            }
        })
    }

    /**
     * Same ending as the social logins: a user without a user name completes the profile first,
     * everyone else reconnects and goes to a pending deep link or to discover.
     */
    private fun signedIn() {
        // Both analytics events are sent before any navigation, for login and for registration
        // alike.
        MainActivity.mp?.track("Login")
        TikTokBusinessSdk.trackTTEvent(EventName.LOGIN)
        val userName = vm.userManager.currentUser?.info?.userName
        activity?.let { activity ->
            if (userName == null || userName == "null" || userName == "") {
                Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .navigate(R.id.registerUpdateInfoFragment)
            } else {
                // The shared flag is reset before connectionProses is called on the activity, so
                // the connection is started again for the user who just signed in.
                MainActivity.socketConnected = false
                (activity as MainActivity?)?.connectionProses()
                // An empty navigatePath means no deep link is waiting.
                if (MainActivity.navigatePath != "") {
                    (activity as MainActivity?)?.navigate()
                } else {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                        .navigate(R.id.navigation_discover)
                }
            }
        }
    }

    /**
     * Hides the resend link and counts down; when the time is up the link comes back.
     */
    private fun startCounter() {
        // Any earlier timer is cancelled first, so two timers never switch the same views.
        counter?.cancel()
        binding?.llForgot?.visibility = View.GONE
        binding?.llForgotCounter?.visibility = View.VISIBLE
        // Ticks every second; the label shows whole seconds rounded down, so 59 990 ms left shows
        // 59 and 999 ms left shows 0.
        counter = object : CountDownTimer(RESEND_WAIT_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvCounter?.text = (millisUntilFinished / 1000).toString()
            }

            // When the time is up the rows swap back, and tapping the link starts a new counter.
            override fun onFinish() {
                binding?.llForgotCounter?.visibility = View.GONE
                binding?.llForgot?.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled here so no tick or finish runs against views that are gone.
        counter?.cancel()
        counter = null
    }

    override fun onResume() {
        super.onResume()
        // MainActivity.screenStatus records whether this screen is in front: "-In" on resume and
        // "-Out" on pause.
        MainActivity.screenStatus = "SignPhonePasswordFragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "SignPhonePasswordFragment-Out"
    }

    companion object {
        /**
         * Set by the entry screen before navigating here: whether the number or email is not
         * registered yet, which of the two is used ("phone" or "email"), and the value itself.
         */
        var newUser = false
        var type = "phone"
        var email = ""
        var phoneNumber = ""

        /**
         * One minute between code requests.
         */
        private const val RESEND_WAIT_MS = 60_000L
    }
}
