/*
 * Shows the current user's credit totals and weekly and monthly call and stream statistics on a
 * balance screen, read from the injected UserManager. onCreateView inflates the data-binding
 * layout, then runs load and listeners, which fill each TextView once. Any missing user, info or
 * field shows as 0, and second counts go through calculateTime. onResume and onPause report
 * entering and leaving this screen to MainActivity.
 */
package com.lanrotia.lanrotia.ui.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentBalanceBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject

class BalanceFragment : BaseFragment() {


    /**
     * Set in onCreateView; every use goes through a safe call, so access before inflation quietly
     * does nothing.
     */
    private var binding: FragmentBalanceBinding? = null
    val userManager: UserManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before listeners runs, or every text assignment below is silently
        // skipped.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false)
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {
        // Sets up the included header: back goes to the activity's back handling, and the
        // start-aligned title replaces the centred one.
        binding?.includedLayout?.ivBack?.setOnClickListener { activity?.onBackPressed() }
        binding?.includedLayout?.tvTitleCenter?.visibility = View.GONE
        binding?.includedLayout?.tvTitleStart?.visibility = View.VISIBLE

        // Each count falls back to 0 when any link in the user, info or account chain is null.
        binding?.tvBalance?.text =
            (userManager.currentUser?.info?.account?.earnedCredits ?: 0).toString()
        binding?.tvBonus?.text =
            (userManager.currentUser?.info?.account?.earnedCreditsBonusCredit ?: 0).toString()

        binding?.tvBalance0?.text =
            (userManager.currentUser?.info?.account?.earnedCreditsVideoCall ?: 0).toString()
        binding?.tvBalance1?.text =
            (userManager.currentUser?.info?.account?.earnedCreditsCall ?: 0).toString()
        binding?.tvBalance2?.text =
            (userManager.currentUser?.info?.account?.earnedCreditsChat ?: 0).toString()
        binding?.tvBalance3?.text =
            (userManager.currentUser?.info?.account?.earnedCreditsGift ?: 0).toString()
        binding?.tvBalance4?.text =
            (userManager.currentUser?.info?.account?.earnedCreditsMultimedia ?: 0).toString()

        binding?.tvBalance5?.text =
            (userManager.currentUser?.info?.receivedCallInfo?.weeklyTotalCount ?: 0).toString()
        binding?.txtRandomBalance?.text =
            (userManager.currentUser?.info?.account?.earnedCreditsRandomVideoCall ?: 0).toString()

        binding?.txtStreamBalance?.text =
            (userManager.currentUser?.info?.account?.earnedCreditsStreamGift ?: 0).toString()

        // Durations are in seconds and may be null; calculateTime treats null as 0.
        binding?.tvBalance6?.text =
            calculateTime(userManager.currentUser?.info?.receivedCallInfo?.weeklyTotalSec)
        binding?.tvBalance7?.text =
            (userManager.currentUser?.info?.receivedCallInfo?.monthlyTotalCount ?: 0).toString()
        binding?.tvBalance8?.text =
            calculateTime(userManager.currentUser?.info?.receivedCallInfo?.monthlyTotalSec)

        binding?.tvBalance11?.text =
            (userManager.currentUser?.info?.streamStatistics?.weeklyTotalCount ?: 0).toString()
        binding?.tvBalance12?.text =
            calculateTime(userManager.currentUser?.info?.streamStatistics?.weeklyTotalSec)
        binding?.tvBalance13?.text =
            (userManager.currentUser?.info?.streamStatistics?.monthlyTotalCount ?: 0).toString()
        binding?.tvBalance14?.text =
            calculateTime(userManager.currentUser?.info?.streamStatistics?.monthlyTotalSec)

    }

    // Formats a number of seconds as "h hour m min s sec", falling back to "0 sec"
    private fun calculateTime(time: Int?): String {

        // Splits into parts, for example 3725 gives hour 1, min 2 (125 / 60) and sec 5, so the
        // result is "1 hour 2 min 5 sec ".
        var hour = "" + (time ?: 0) / 3600
        var min = "" + (time ?: 0) % 3600 / 60
        var sec = ""+(time ?: 0 )% 60
        var timeString = ""
        // Zero parts are skipped, so 3605 gives "1 hour 5 sec ". requireActivity throws if the
        // fragment has no activity.
        if (hour.toInt() > 0) timeString += hour + " " + requireActivity().getString(R.string.text_hour) + " "
        if (min.toInt() > 0) timeString += min + " " + requireActivity().getString(R.string.text_min) + " "
        if (sec.toInt() > 0) timeString += sec + " " + requireActivity().getString(R.string.text_sec) + " "
        // Reached when every part is zero or negative, giving "0 sec ". Every result ends with a
        // trailing space.
        if (timeString.isEmpty()) timeString += "0 " + requireActivity().getString(R.string.text_sec) + " "
        return timeString
    }


    override fun onResume() {
        super.onResume()
        // Status strings pair with the "-Out" value sent in onPause.
        MainActivity.setScreenStatus("BalanceFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("BalanceFragment-Out")
    }

    private fun load() {
    }

}
