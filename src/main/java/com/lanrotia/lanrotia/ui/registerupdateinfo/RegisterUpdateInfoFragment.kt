/*
 * Collects the data needed to finish sign-up and sends it in one UpdateUserRequest through the
 * settings view model. load fills the form from the current user and sets up the pickers,
 * listeners wires the input and the view-model observers, and save validates before sending. The
 * user name is checked on the server after each pause in typing, and a rejection blocks saving. A
 * successful update refreshes the login state, calls MainActivity's connectionProses and moves on
 * to discover.
 */
package com.lanrotia.lanrotia.ui.registerupdateinfo

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.UpdateUserRequest
import com.lanrotia.lanrotia.data.response.SearchCriteria
import com.lanrotia.lanrotia.databinding.FragmentRegisterUpdateInfoBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.EditTextContract
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Completes a new account before discover: a user name (checked with the server while typing),
 * the user's gender and the gender looked for, the birth date (at least 18 years ago), the country
 * and, when the account has no phone number, an optional contact number. Cancel signs out and
 * goes back to the sign-in screen.
 */
class RegisterUpdateInfoFragment : BaseFragment() {

    private var binding: FragmentRegisterUpdateInfoBinding? = null
    val vm: RegisterUpdateInfoViewModel by viewModel()
    val stVm: SettingsViewModel by viewModel()

    /**
     * A main-looper handler that delays username checks; onDestroyView drops any check still
     * pending.
     */
    private val checkHandler = Handler(Looper.getMainLooper())
    /**
     * The server's last rejection message for the name as typed. It is cleared on every edit and
     * on an accepted answer, and save refuses to send while it is set.
     */
    private var userNameError: String? = null
    /**
     * Zero means no date has been picked yet, and save checks selectedYear == 0 to demand one. The
     * month is kept 1-based.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_register_update_info, container, false
        )
        load()
        listeners()
        return binding?.root
    }

    private fun load() {
        // The device token is registered once the account exists, so pushes reach it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) vm.registerToken(task.result)
        }

        // A name stored as the literal string "null" is treated as absent, leaving the field
        // empty.
        binding?.etUserName?.setText(vm.userManager.currentUser?.info?.userName?.takeIf { it != "null" })

        binding?.ccpLocation?.setCustomMasterCountries(MainActivity.countryListString)
        binding?.ccp?.setCountryForPhoneCode(90)
        binding?.ccp?.setCustomMasterCountries(MainActivity.countryListString)
        // Links the phone field to the country picker, so the isValidFullNumber and fullNumber
        // values read in save cover both.
        binding?.ccp?.registerCarrierNumberEditText(binding?.etPhoneNumber)

        // An account made with a phone number shows it; one made with an email may add one.
        val phone = vm.userManager.currentUser?.info?.phoneNumber
        if (phone.isNullOrEmpty() || phone == "null") {
            binding?.llNumber?.visibility = View.VISIBLE
            binding?.llNumberNotEmpty?.visibility = View.GONE
        } else {
            binding?.llNumber?.visibility = View.GONE
            binding?.llNumberNotEmpty?.visibility = View.VISIBLE
            binding?.etNumberNotEmpty?.setText(phone)
            binding?.etNumberNotEmpty?.isEnabled = false
        }

        // The youngest allowed birth date is today minus 18 years; the picker starts there.
        val latest = Calendar.getInstance()
        // The latest selectable day is the same day and month eighteen years back, so on day D of
        // year Y nothing after day D of year Y−18 can be picked.
        latest.add(Calendar.YEAR, -18)
        binding?.datePicker?.maxDate = latest.timeInMillis
        binding?.datePicker?.init(
            latest.get(Calendar.YEAR), latest.get(Calendar.MONTH), latest.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            selectedYear = year
            // DatePicker months run 0 to 11; adding one stores January as 1, the form that both
            // showBirthDate and the request use.
            selectedMonth = month + 1
            selectedDay = day
            showBirthDate()
        }
        // Only the picker's starting position is set here. Nothing is stored until the user
        // changes the date, so selectedYear stays 0 until then.
        binding?.datePicker?.visibility = View.GONE
    }

    private fun listeners() {
        // Not focusable, so a tap toggles the picker instead of opening the keyboard on the date
        // field.
        binding?.etDate?.isFocusable = false
        binding?.etDate?.setOnClickListener {
            hideKeyboard()
            binding?.datePicker?.visibility =
                if (binding?.datePicker?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Opened below the fold, the picker is scrolled into sight once it is laid out.
            binding?.datePicker?.takeIf { it.visibility == View.VISIBLE }?.doOnNextLayout { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        }

        binding?.etUserName?.addTextChangedListener(object : EditTextContract() {
            override fun afterTextChanged(s: Editable?) {
                // Any edit first hides the previous status and cancels a check still waiting, so
                // only the last pause in typing reaches the server.
                userNameError = null
                binding?.ivUsernameStatus?.visibility = View.GONE
                binding?.tvUsernameStatus?.visibility = View.GONE
                checkHandler.removeCallbacksAndMessages(null)
                // Example: typing a, b, c quickly schedules three checks, but each cancels the one
                // before, so only "abc" is checked, 500 ms after the last key. An empty or blank
                // name is never checked.
                val name = s?.toString()?.trim() ?: ""
                // Asked only once typing pauses, so each key press does not send a request.
                if (name.isNotEmpty()) checkHandler.postDelayed({ vm.checkUsername(name) }, 500)
            }
        })

        vm.usernameYes.observe(viewLifecycleOwner, Observer {
            // Each answer is reset to null once handled, so a later observer, such as a recreated
            // view, does not replay it; this guard skips that reset.
            if (it == null) return@Observer
            userNameError = null
            binding?.ivUsernameStatus?.setImageResource(R.drawable.ic_username_suc)
            binding?.ivUsernameStatus?.visibility = View.VISIBLE
            binding?.tvUsernameStatus?.visibility = View.GONE
            vm.usernameYes.postValue(null)
        })
        vm.usernameNo.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            userNameError = it
            binding?.ivUsernameStatus?.setImageResource(R.drawable.ic_username_error)
            binding?.ivUsernameStatus?.visibility = View.VISIBLE
            binding?.tvUsernameStatus?.text = it
            binding?.tvUsernameStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            binding?.tvUsernameStatus?.visibility = View.VISIBLE
            vm.usernameNo.postValue(null)
        })

        binding?.btnSave?.setOnClickListener { save() }

        binding?.tvtvCancel?.setOnClickListener {
            // Leaving without a user name would bring the user straight back here on the next
            // start, so cancelling signs out.
            vm.userManager.signOutUser()
            activity?.let {
                Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.SignMainFragment)
            }
        }

        stVm.userResponse.observe(viewLifecycleOwner, Observer { user ->
            if (user == null) return@Observer
            // Cleared before anything else, so the update is acted on once and a returning view
            // does not navigate again.
            stVm.userResponse.postValue(null)
            vm.userManager.refreshLoginState(user)
            MainActivity.socketConnected = false
            (activity as MainActivity?)?.connectionProses()
            activity?.let {
                Navigation.findNavController(it, R.id.nav_host_fragment)
                    .navigate(RegisterUpdateInfoFragmentDirections.actionRegisterUpdateInfoFragmentToNavigationDiscover())
            }
        })
        stVm.errorResponse.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            showDialog(getString(R.string.app_name), it) {}
            stVm.errorResponse.postValue(null)
        })
    }

    private fun save() {
        val userName = binding?.etUserName?.text?.toString()?.trim() ?: ""
        val gender = when {
            binding?.ivIamMan?.isSelected == true -> "male"
            binding?.ivIamWoman?.isSelected == true -> "female"
            else -> null
        }
        // Name, own gender and birth date are required. The gender looked for may stay unselected
        // and is then sent as null.
        if (userName.isEmpty() || gender == null || selectedYear == 0) {
            showDialog(getString(R.string.app_name), getString(R.string.error_empty)) {}
            return
        }
        // A name the server turned down is not sent again.
        userNameError?.let {
            showDialog(getString(R.string.app_name), it) {}
            return
        }
        hideKeyboard()

        val request = UpdateUserRequest()
        request.userName = userName
        request.gender = gender
        // Day, month and year are sent as unpadded strings: a picked fifth of March becomes date
        // "5" and month "3", while the field shows 05-03.
        request.date = selectedDay.toString()
        request.month = selectedMonth.toString()
        request.year = selectedYear.toString()
        request.country = binding?.ccpLocation?.selectedCountryNameCode
        request.email = vm.userManager.currentUser?.info?.email
        // A contact phone is sent only from the optional row, and only when the country picker
        // judges the full number valid; otherwise it is left out without a message.
        if (binding?.llNumber?.visibility == View.VISIBLE && binding?.ccp?.isValidFullNumber == true) {
            request.contactPhone = binding?.ccp?.fullNumber
        }
        val criteria = SearchCriteria()
        criteria.gender = when {
            binding?.ivMan?.isSelected == true -> "male"
            binding?.ivwoman?.isSelected == true -> "female"
            else -> null
        }
        request.searchCriteria = criteria
        // The outcome returns through stVm.userResponse or stVm.errorResponse, which listeners
        // observes.
        stVm.updateUser(request)
    }

    private fun showBirthDate() {
        val month = selectedMonth.toString().padStart(2, '0')
        val day = selectedDay.toString().padStart(2, '0')
        // Shown day first and zero-padded: day 7 of month 3 in year Y reads 07-03-Y.
        binding?.etDate?.setText("$day-$month-$selectedYear")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending username check from calling the view model after the view is gone.
        checkHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "RegisterUpdateInfoFragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "RegisterUpdateInfoFragment-Out"
    }
}
