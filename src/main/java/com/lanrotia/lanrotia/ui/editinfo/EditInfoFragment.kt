/*
 * Lets the signed-in user edit their name, username, description and birth date, and shows their
 * gender without letting it change. onCreateView inflates the binding, then load reads the saved
 * birth date and wires the date picker, and listeners fills the form from UserManager's
 * currentUser and wires the buttons. Save runs uppdate, which sends the name and username through
 * SettingsViewModel and copies them into the cached user, then updateDesc sends a second request
 * with description, gender and birth date. selectedDay, selectedMonth and selectedYear are shared
 * by load, the picker callback, updateBirthView and updateDesc, and hold a 1-based month. When
 * userResponse emits, a success dialog appears and the fragment goes back.
 */
package com.lanrotia.lanrotia.ui.editinfo

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.UpdateUserRequest
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.databinding.FragmentEditInfoBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class EditInfoFragment : BaseFragment() {
    /**
     * Set in onCreateView; every use goes through safe calls, so nothing happens while it is null.
     */
    private var binding: FragmentEditInfoBinding? = null
    /**
     * Day of month and 1-based month; 0 means no saved value.
     */
    private var selectedDay = 0
    private var selectedMonth = 0
    private val auth: UserManager by inject()
    val stVm: SettingsViewModel by viewModel()
    /**
     * Replaced in load by the saved year, or 0 when there is none.
     */
    private var selectedYear = -1
    /**
     * These are read once, when the fragment is constructed, and are the picker defaults when no
     * birth date is saved; START_MONTH is 0-based like Calendar.MONTH.
     */
    private val START_YEAR = Calendar.getInstance().get(Calendar.YEAR)
    private val START_MONTH = Calendar.getInstance().get(Calendar.MONTH)
    private val START_DAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_info, container, false
        )

        // Both calls go through the binding, so they must come after the inflate above.
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding?.includedLayout?.tvTitleCenter?.visibility = View.GONE
        binding?.includedLayout?.tvTitleStart?.visibility = View.VISIBLE

        // Null when the fragment has no activity, in which case the spinner gets no adapter.
        val adapter = activity?.let {
            ArrayAdapter(
                it, R.layout.item_spinner, resources.getStringArray(R.array.gender_list)
            )
        }

        binding?.spGender?.adapter = adapter
        // Disabled, so gender is shown but cannot be changed here; updateDesc still sends the
        // selected position.
        binding?.spGender?.isEnabled = false

        val genderUser = auth.currentUser?.info?.profile?.gender

        // Any other value, including null, selects index 1.
        if (genderUser == "male") {
            binding?.spGender?.setSelection(0)
        } else {
            binding?.spGender?.setSelection(1)
        }

        // toString on a null name gives the text "null", which is cleared below.
        var fastName = auth.currentUser?.info?.firstName.toString()
        var lastName = auth.currentUser?.info?.lastName.toString()

        if (fastName == "null") {
            fastName = ""
        }
        if (lastName == "null") {
            lastName = ""
        }

        // With both parts empty the joined text is a single space, length 1, so the field stays
        // blank.
        if ((fastName + ' ' + lastName).length > 1) {
            binding?.etName?.setText(fastName + ' ' + lastName)
        }
        binding?.etUserName?.setText(auth.currentUser?.info?.userName)

        binding?.etInfo?.setText(auth.currentUser?.info?.profile?.description)

        binding?.btnSave?.setOnClickListener {
            uppdate()
        }

        // Tied to the view lifecycle; every emission, including null, shows the success dialog and
        // then goes back.
        stVm.userResponse.observe(viewLifecycleOwner, object : Observer<User?> {
            override fun onChanged(value: User?) {
                showDialog(
                    requireActivity().getString(R.string.app_name),
                    requireActivity().getString(R.string.text_success)
                ) {
                    activity?.onBackPressed()
                }
            }
        })
    }

    fun uppdate() {
        if ((binding?.etInfo?.text?.length ?: 0) < 0 || (binding?.etName?.text?.length ?: 0) < 0 || (binding?.etUserName?.text?.length ?: 0) < 0) {
            showDialog(
                requireActivity().getString(R.string.app_name),
                requireActivity().getString(R.string.error_empty)
            ) {}
            return
        }

        // The name is split on single spaces. For example, "Ana Maria Lopez" gives first name
        // "Ana" and last name "Maria Lopez".
        val items: List<String>? = binding?.etName?.text?.split(" ")
        var firstName = ""
        var lastName = ""

        // A name with fewer parts keeps the empty defaults
        try {
            firstName = items?.get(0).toString()
        } catch (exc: Exception) {
        }
        try {
            // Drops the first part and rejoins the rest, so a one-word name gives an empty last
            // name.
            lastName = items?.drop(1)?.joinToString(" ").toString()
        } catch (exc: Exception) {
        }
        if (firstName == "null") {
            firstName = ""
        }
        if (lastName == "null") {
            lastName = ""
        }

        val updateUserRequest = UpdateUserRequest()
        updateUserRequest.firstName = firstName
        updateUserRequest.lastName = lastName
        updateUserRequest.userName = binding?.etUserName?.getText().toString()
        // Email is copied unchanged from the cached user.
        updateUserRequest.email = auth.currentUser?.info?.email
        stVm.updateUser(updateUserRequest)

        // The cached user is overwritten right after the request is sent, without waiting for
        // userResponse.
        auth.currentUser?.info?.userName = updateUserRequest.userName
        auth.currentUser?.info?.firstName = firstName
        auth.currentUser?.info?.lastName = lastName
        auth.currentUser?.info?.profile?.description = binding?.etInfo?.text.toString()

        // A second request carries the description, gender and birth date.
        updateDesc()

    }

    fun updateDesc() {
        val updateUserRequest = UpdateUserRequest()
        updateUserRequest.description = binding?.etInfo?.text.toString()
        // Position 0 maps to "male" and any other position to "female", the same order listeners
        // uses.
        updateUserRequest.gender =
            if (binding?.spGender?.selectedItemPosition == 0) "male" else "female"
        // Sent as strings with a 1-based month; for 5 March 1990 this gives date "5", month "3",
        // year "1990".
        updateUserRequest.date = selectedDay.toString()
        updateUserRequest.year = selectedYear.toString()
        updateUserRequest.month = selectedMonth.toString()
        auth.currentUser?.info?.profile?.date = selectedDay
        auth.currentUser?.info?.profile?.month = selectedMonth
        auth.currentUser?.info?.profile?.year = selectedYear
        auth.currentUser?.info?.profile?.gender = updateUserRequest.gender

        stVm.updateDecription(updateUserRequest)
    }

    private fun load() {
        // Missing profile values become 0.
        selectedYear = auth.currentUser?.info?.profile?.year ?: 0
        selectedMonth = auth.currentUser?.info?.profile?.month ?: 0
        selectedDay = auth.currentUser?.info?.profile?.date ?: 0

        // Single digits are padded, so month 3 and day 5 in 1990 show as "05-03-1990".
        var month = auth.currentUser?.info?.profile?.month.toString()
        if (month.length == 1) month = "0$month"
        var date = auth.currentUser?.info?.profile?.date.toString()
        if (date.length == 1) date = "0$date"
        binding?.etDate?.setText(date + "-" + month + "-" + auth.currentUser?.info?.profile?.year)
        // Converts the stored 1-based month to the picker's 0-based month, so a stored 3 becomes
        // 2; 0 falls back to today.
        val month2show = if (selectedMonth == 0) START_MONTH else selectedMonth - 1
        val day2show = if (selectedDay == 0) START_DAY else selectedDay

        binding?.vvCalendar?.setOnClickListener(View.OnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                com.google.android.material.R.style.ThemeOverlay_Material3_MaterialCalendar,
                { datePicker, year, month, day ->
                    selectedDay = day; selectedMonth = (month + 1); selectedYear = year;
                    binding?.etDate?.let { updateBirthView(it) }
                },
                if (selectedYear <= 0) START_YEAR else selectedYear,
                month2show,
                day2show
            )


            val calendar = Calendar.getInstance()
            // The latest selectable date is today minus 18 years.
            calendar.add(Calendar.YEAR, -18)
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis

            datePickerDialog.show()
        })
    }

    private fun updateBirthView(tvBirthDate: EditText) {
        val newDate: Calendar = Calendar.getInstance()
        newDate.set(Calendar.YEAR, selectedYear)
        newDate.set(Calendar.MONTH, selectedMonth)
        newDate.set(Calendar.DAY_OF_MONTH, selectedDay)
        // Same dd-MM-yyyy padding as load, using the 1-based selectedMonth.
        var month = selectedMonth.toString()
        if (month.length == 1) month = "0$month"
        var day = selectedDay.toString()
        if (day.length == 1) day = "0$day"
        tvBirthDate.setText("$day-$month-$selectedYear")
        tvBirthDate.visibility = View.VISIBLE
    }


    override fun onResume() {
        super.onResume()
        // Reports to MainActivity whether this screen is entering or leaving the foreground.
        MainActivity.setScreenStatus("EditInfoFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("EditInfoFragment-Out")
    }



}
