/*
 * Shows the current user's subscription details. On view creation it inflates the data-binding
 * layout, registers an observer on the view model's packet list and asks the view model to fetch
 * the user's subscription. Each time the packet list changes, setValues matches a packet to the
 * subscription's product and fills the text views from both responses. Screen entry and exit are
 * reported to MainActivity on resume and pause.
 */
package com.lanrotia.lanrotia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.databinding.FragmentSubSettingsBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.subsettings.LandingSubscriptionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubSettingsFragment : BaseFragment() {

    private val vm:LandingSubscriptionViewModel by viewModel()

    private var binding: FragmentSubSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding must exist before listeners() and load() run, because listeners() attaches
        // the back-button click handler through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_settings, container, false)
        listeners()
        load()
        return binding?.root
    }

    private fun listeners(){
        // Only packetsResponse is observed. The subscription is read from its current value at
        // that moment, so a change to userSubResponse alone does not refresh the screen.
        vm.packetsResponse.observe(viewLifecycleOwner){
            setValues()
        }

        binding?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setValues(){

        // Finds the packet whose id equals the subscription's productId. When there is no
        // subscription body, the lookup receives null.
        val pack = vm.packetsResponse.value?.getDetailWithId(vm.userSubResponse.value?.body?.productId)

        binding?.tvPacketName?.text = pack?.name

        binding?.tvPacketDiamond?.text = formatNumber(vm.userSubResponse.value?.body?.credits) + " " + getString(R.string.text_diamond)

        binding?.tvPacketDesc?.text = pack?.renewal_info

        binding?.tvValue1?.text = formatNumber(vm.userSubResponse.value?.body?.subsRemainCredits)

        binding?.tvValue2?.text = formatNumber(vm.userSubResponse.value?.body?.purcRemainCredits)

        binding?.tvValue3?.text = formatNumber(vm.userSubResponse.value?.body?.subsRemainCredits)

        binding?.tvValue7?.text = vm.userSubResponse.value?.body?.let { formatDateRange(it.startAt, it.endAt) }

        formatNumber(vm.userSubResponse.value?.body?.subsRemainCredits)

        binding?.tvValue4?.text = "${vm.userSubResponse.value?.body?.premiumUseCount}/${vm.userSubResponse.value?.body?.premiumCount}"

        binding?.tvValue5?.text = "${vm.userSubResponse.value?.body?.privateUseCount}/${vm.userSubResponse.value?.body?.privateCount}"

        // A message count of -1 means the subscription has unlimited messages
        if(vm.userSubResponse.value?.body?.messageCount == -1){
            binding?.tvValue6?.text = getString(R.string.title_unlimited_message)
        }else{
            binding?.tvValue6?.text = "${vm.userSubResponse.value?.body?.messageUseCount}/${vm.userSubResponse.value?.body?.messageCount}"
        }

    }

    private fun load(){
        vm.getUserSub(currentUser)
    }

    /**
     * A null count shows as "0". Otherwise digits are grouped by thousands with the default
     * locale's separator, for example 1234567 gives "1,234,567" in an English locale.
     */
    private fun formatNumber(number: Int?): String {
        if (number == null) {
            return "0"
        }
        val formatter = DecimalFormat("#,###")
        return formatter.format(number)
    }

    /**
     * Both values are epoch milliseconds. They are rendered in the device time zone as "dd.MM.yyyy
     * - dd.MM.yyyy".
     */
    private fun formatDateRange(startAt: Long, endAt: Long): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale("tr", "TR"))
        val startDate = Date(startAt)
        val endDate = Date(endAt)

        return sdf.format(startDate) + " - " + sdf.format(endDate)
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("SubSettingsFragment-In")
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the "-In" status set in onResume.
        MainActivity.setScreenStatus("SubSettingsFragment-Out")
    }

}
